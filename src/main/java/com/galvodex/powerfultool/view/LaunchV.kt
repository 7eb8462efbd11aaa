/*
 * Launch screen that attaches the proxy connector, starts loading an ad and runs a ten-second
 * progress animator. When the animator ends, finishLoading posts 100 to the model's count and true
 * to isDismissed, and the ActivityObserver registered in onCreate reacts to that. The animator
 * pauses in onPause and resumes in onResumeDelayed. onDestroy tears down the connector and cancels
 * the animator.
 */
package com.galvodex.powerfultool.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import app.core.BaseBindingActivity
import binding.ActivityLaunchBinding
import callbacks.ActivityObserver
import com.galvodex.powerfultool.R
import com.galvodex.powerfultool.ad.client.target.LoadTarget
import app.vpn.ProxyConnector
import app.vpn.ProxyServiceClient
import app.ui.screen.AnimationUpdateHandler
import app.ui.cancelAnimator
import viewmodel.LaunchViewModel

class LaunchV : BaseBindingActivity<ActivityLaunchBinding, LaunchViewModel>(R.layout.activity_launch, LaunchViewModel::class.java) {
    val adManager: ProxyConnector = ProxyServiceClient()
    var isLoadingNeedKnowAd = false
    /**
     * Stays null until the LoadTarget listener delivers a result, and is overwritten by each later
     * delivery.
     */
    var adResult: Any? = null
    private lateinit var valueAnimator: ValueAnimator

    init {
        // Touches the connector's shared state so it is initialised with the screen
        ProxyConnector.DEFAULT_STATE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adManager.attach(application)
        model.isDismissed.observe(this, ActivityObserver(this))

        LoadTarget("wet_ad_p_o").also {
            it.setOwner(this)
            it.setMode(1)
            it.setListener { result -> adResult = result }
            it.load()
        }

        valueAnimator = ValueAnimator.ofInt(0, 100).apply {
            // 10000 ms over the range 0 to 100 moves the value about one unit every 100 ms.
            duration = 10000L
            addUpdateListener(AnimationUpdateHandler(this@LaunchV))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    finishLoading()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager.onDestroy()
        valueAnimator.cancelAnimator()
    }

    override fun onPause() {
        super.onPause()
        valueAnimator.pause()
    }

    override fun onResumeDelayed() {
        valueAnimator.resume()
    }

    fun finishLoading() {
        // Update listeners are removed first so no further progress frame reaches
        // AnimationUpdateHandler once 100 has been posted.
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.cancel()
        model.run {
            count.postValue(100)
            isDismissed.postValue(true)
        }
    }

    /**
     * Back presses are ignored, so the screen cannot be left this way while loading runs.
     */
    override fun onBackPressed() {}

    companion object {
        var alreadyFinishedLoading = false
    }
}
