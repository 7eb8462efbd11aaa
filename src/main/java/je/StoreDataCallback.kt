/*
 * Load listener that stores each loaded ad in pendingData, replacing any earlier one.
 */
package je

class StoreDataCallback(val owner: AdTranslateViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        owner.pendingData = it
    }
}
