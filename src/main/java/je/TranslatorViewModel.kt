package je

import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.text.TextRecognition
import app.ui.screen.ClickActionHandler
import com.galvodex.powerfultool.view.OcrV
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

class TranslatorViewModel : AdTranslateViewModel() {
    override fun getPlace(): String {
        return "wet_ad_p_t"
    }

    val showLoading2 = MutableLiveData(false)

    // Picks the text recognizer client matching the current source language.
    fun createTranslator(): TextRecognizer {
        // The `!!` throws if sourceLanguage holds no value; it starts as "en", so only a later
        // null makes it fail.
        val code = sourceLanguage.value!!.code
        // Any code other than "zh", "ko" or "ja" uses the default TextRecognizerOptions.c client.
        return when (code) {
            "zh" -> TextRecognition.getClient(ChineseTextRecognizerOptions(null))

            "ko" -> TextRecognition.getClient(KoreanTextRecognizerOptions(null))

            "ja" -> TextRecognition.getClient(JapaneseTextRecognizerOptions(null))

            else -> TextRecognition.getClient(TextRecognizerOptions.c)
        }
    }

    /** The flash button then offers the opposite; the torch turns once a camera is bound (imageCapture set). */
    fun toggleTorch(view: OcrV, on: Boolean) {
        view.layoutBinding.flashButton.isSelected = on
        view.layoutBinding.flashButton.setOnClickListener(ClickActionHandler(view, if (on) 2 else 0))
        if (view.imageCapture != null) view.camera.cameraControl.enableTorch(on)
    }
}
