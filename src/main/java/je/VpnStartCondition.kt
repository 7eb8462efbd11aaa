/*
 * Returns true exactly when the owner holds a loaded connect ad.
 */
package je

/**
 * The wait ends early once the connect ad has loaded.
 */
class VpnStartCondition(val owner: VpnViewModel) : () -> Boolean {
    override fun invoke() = owner.loadedAd != null
}
