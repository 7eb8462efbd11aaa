/*
 * Ad-backed translation view model whose ad placement is "wet_ad_p_t".
 */
package je

class DefaultAdViewModel : AdTranslateViewModel() {
    override fun getPlace(): String {
        return "wet_ad_p_t"
    }
}
