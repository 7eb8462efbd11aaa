/*
 * Callback that ends the launch screen's loading by calling finishLoading();
 * AnimationUpdateHandler sets it as the on-show action of the ad target.
 */
package app.ui.screen

import com.galvodex.powerfultool.view.LaunchV

class LaunchViewDismissAction(private val adLoadingView: LaunchV) : () -> Unit {
    override fun invoke() = adLoadingView.finishLoading()
}
