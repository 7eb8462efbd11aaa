package je

import androidx.lifecycle.MutableLiveData
import app.message.w8_2
import app.ui.screen.ClickActionHandler
import com.galvodex.powerfultool.view.OcrV

class TranslatorViewModel : AdTranslateViewModel() {
    override fun getPlace(): String {
        return "wet_ad_p_t"
    }

    val showLoading2 = MutableLiveData(false)

    // Picks the text recognizer client matching the current source language.
    fun createTranslator(): hc.b_2 {
        // The `!!` throws if sourceLanguage holds no value; it starts as "en", so only a later
        // null makes it fail.
        val code = sourceLanguage.value!!.code
        // Any code other than "zh", "ko" or "ja" uses the default nc.a_2.c client.
        return when (code) {
            "zh" -> w8_2.a(jc.a_2(null))

            "ko" -> w8_2.a(mc.a_2(null))

            "ja" -> w8_2.a(lc.a_2(null))

            else -> w8_2.a(nc.a_2.c)
        }
    }

    /** The flash button then offers the opposite; the torch turns once a camera is bound (imageCapture set). */
    fun toggleTorch(view: OcrV, on: Boolean) {
        view.layoutBinding.flashButton.isSelected = on
        view.layoutBinding.flashButton.setOnClickListener(ClickActionHandler(view, if (on) 2 else 0))
        if (view.imageCapture != null) view.camera.cameraControl.enableTorch(on)
    }
}
