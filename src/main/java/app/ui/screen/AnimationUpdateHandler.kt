/*
 * Serves as one animator update listener for three views, choosing the behaviour by mode. The
 * views are the launch screen's progress animation, a language row's icon rotation and the
 * translate loading view. Each public constructor fixes the mode for its own target type, so the
 * cast in onAnimationUpdate matches the object that was passed.
 */
package app.ui.screen

import android.animation.ValueAnimator
import app.geo.NetworkStore
import app.vpn.PlanBChecker
import com.galvodex.powerfultool.ad.client.target.OnlyShowTarget
import com.galvodex.powerfultool.view.LaunchV
import com.galvodex.powerfultool.view.PopLanguageV
import com.galvodex.powerfultool.view.TranslateLoadingV

// mode 决定 target 的类型：0 为 LaunchV，1 为 PopLanguageV.LanguageHolder，2 为 TranslateLoadingV
class AnimationUpdateHandler private constructor(
    val mode: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    constructor(launchView: LaunchV) : this(0, launchView)

    constructor(languageHolder: PopLanguageV.LanguageViewHolder) : this(1, languageHolder)

    constructor(loadingView: TranslateLoadingV) : this(2, loadingView)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val screen = target as LaunchV
                // The progress animator must produce Int values here, while mode 1 expects Float
                // values.
                val value = animation.animatedValue as Int
                screen.model.progress.value = value
                // This block runs again on every frame whose value is 20 or more, not just once.
                if (value >= 20) {
                    val configMode = NetworkStore.planBConfig.start
                    // If start is 3, excluded is true, so planBActive is false and the ad path
                    // runs when adResult is set. If start is 1, excluded takes the value of
                    // LaunchV.alreadyFinishedLoading. Any other value gives false.
                    val excluded = if (configMode == 1L) LaunchV.alreadyFinishedLoading else configMode == 3L
                    // planBActive also needs the ad manager to be disconnected and
                    // PlanBChecker.planBEnabled to be set; when it is true, loading finishes at
                    // once and no ad is loaded.
                    val planBActive = !excluded && !screen.adManager.isConnected() && PlanBChecker.planBEnabled
                    screen.isLoadingNeedKnowAd = planBActive
                    if (planBActive) {
                        screen.finishLoading()
                    } else screen.adResult?.let {
                        val showTarget = OnlyShowTarget("wet_ad_p_o", screen)
                        showTarget.setAd(it)
                        showTarget.setOnShow(LaunchViewDismissAction(screen))
                        showTarget.load()
                    }
                }
            }

            1 -> {
                val holder = target as PopLanguageV.LanguageViewHolder
                val indicator = holder.item
                // A holder with no item skips the rotation update.
                if (indicator != null) {
                    indicator.statusIconRotation = animation.animatedValue as Float
                    indicator.update()
                }
            }

            else -> TranslateLoadingV.onLoadingAnimationUpdate(target as TranslateLoadingV, animation)
        }
    }
}
