/*
 * After an ad is shown, releases the held translation result and reloads the next ad.
 */
package je

class ShowTargetResultAction(val owner: AdTranslateViewModel) : () -> Unit {
    override fun invoke() {
        owner.pendingData = null
        owner.isBusy = false
        owner.pendingTask?.let { owner.handleTaskResult(it) }
        owner.reloadAd()
    }
}
