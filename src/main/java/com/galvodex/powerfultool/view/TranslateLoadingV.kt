/*
 * Centered popup that spins a loading icon. beforeShow resets the icon's rotation to zero, onShow
 * attaches the update listener and starts an endless animator, and onDismiss passes that animator
 * to cancelAnimator.
 */
package com.galvodex.powerfultool.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.galvodex.powerfultool.R
import app.ui.cancelAnimator

class TranslateLoadingV(context: Context) : CenterPopupView(context) {
    private val ivLoading: View by lazy { findViewById<View>(R.id.iv_loading)!! }
    /**
     * Turns the icon through one full 0 to 360 degree cycle every 500 ms and repeats until
     * cancelled. It is lazy, so it is first built when the popup is shown.
     */
    private val loadingAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
        }
    }
    private val updateListener = ValueAnimator.AnimatorUpdateListener { animator ->
        ivLoading.rotation = animator.animatedValue as Float
    }

    override fun getImplLayoutId(): Int = R.layout.layout_translating

    override fun onDismiss() {
        loadingAnimator.cancelAnimator()
    }

    override fun onShow() {
        loadingAnimator.addUpdateListener(updateListener)
        loadingAnimator.start()
    }

    /**
     * Clears any angle left from an earlier showing, so each display starts upright.
     */
    override fun beforeShow() {
        if (ivLoading.rotation != 0f) {
            ivLoading.rotation = 0f
        }
    }

    companion object {
        fun onLoadingAnimationUpdate(view: TranslateLoadingV, animator: ValueAnimator) {
            view.ivLoading.rotation = animator.animatedValue as Float
        }
    }
}
