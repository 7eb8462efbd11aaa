/*
 * Text translation screen. Four InputClickListener instances, told apart by the indexes 0 to 3,
 * handle the tap targets. Typing in editText pushes the text into the model and clears the last
 * result. The activity also registers itself as the model's adView, reloads the model's ad, and
 * loads and shows a native ad.
 */
package com.galvodex.powerfultool.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import ads.NativeAdTarget
import ui.binding.NativeAdItemBinding
import com.galvodex.powerfultool.R
import app.core.BaseBindingActivity
import app.ui.screen.InputClickListener
import app.ui.onClickGoBack
import je.DefaultAdViewModel

class TextTranslateV : BaseBindingActivity<NativeAdItemBinding, DefaultAdViewModel>(
    R.layout.activity_text_translate,
    DefaultAdViewModel::class.java
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding.apply {
            iconView.onClickGoBack()
            viewOne.setOnClickListener(InputClickListener(this@TextTranslateV, 0))
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                // Any edit makes the shown translation stale, so the result is reset to an empty
                // TranslateResult and hasResult to false.
                override fun afterTextChanged(p0: Editable?) {
                    model.result.postValue(model.TranslateResult(null, null))
                    model.hasResult.postValue(false)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // postValue hands the change to the main thread for later, so observers see it
                    // after this callback returns; null text becomes an empty string.
                    model.inputText.postValue(s?.toString() ?: "")
                }
            })
            leftContainer.setOnClickListener(InputClickListener(this@TextTranslateV, 1))
            rightContainer.setOnClickListener(InputClickListener(this@TextTranslateV, 2))
            viewFour.setOnClickListener(InputClickListener(this@TextTranslateV, 3))
            // Lets the result text scroll within its own bounds when it is longer than the view.
            descView.movementMethod = ScrollingMovementMethod()
            model.adView = this@TextTranslateV

            model.reloadAd()
            NativeAdTarget("wet_ad_p_h", this@TextTranslateV).also {
                it.load()
                it.show()
            }
        }
    }

}
