package je

/**
 * Hands the direction and the connect ad (null when none loaded) on to the screen, which shows the ad
 * and then starts or stops the service.
 */
class VpnStartAction(val owner: VpnViewModel, val enable: Boolean) : () -> Unit {
    override fun invoke() {
        owner.permissionRequest.k(Pair(enable, owner.loadedAd))
    }
}
