/*
 * Calls adTarget.load only while loadedAd is still null, so a loaded ad is never replaced.
 */
package je

/**
 * Run once the wait starts: loads the connect ad again if the first load has not answered yet.
 */
class VpnStartFallback(val owner: VpnViewModel) : () -> Unit {
    override fun invoke() {
        if (owner.loadedAd == null) owner.adTarget.load()
    }
}
