/*
 * loadedAd is read once, at call time. Posting to permissionRequest leaves the ad and the toggle
 * to the screen's observer; otherwise startVpnService runs directly.
 */
package je

/**
 * With a connect ad loaded, hands the direction and the ad on to the screen, which shows the ad and
 * then starts or stops the service; without one, starts or stops it at once.
 */
class VpnStartAction(val owner: VpnViewModel, val enable: Boolean) : () -> Unit {
    override fun invoke() {
        owner.loadedAd?.let { owner.permissionRequest.postValue(Pair(enable, it)) } ?: owner.startVpnService(enable)
    }
}
