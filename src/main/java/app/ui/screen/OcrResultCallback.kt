/*
 * Receives CameraX capture results for the OCR screen. A saved photo is passed to loadImage by its
 * saved URI. A failure clears isTranslating, shows the fixed "Error occurred" toast and logs the
 * exception under the tag Ocr.
 */
package app.ui.screen

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.blankj.utilcode.util.ToastUtils
import com.galvodex.powerfultool.view.OcrV

class OcrResultCallback(val view: OcrV) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val uri = outputFileResults.savedUri
        view.loadImage(uri)
    }

    override fun onError(exception: ImageCaptureException) {
        view.model.isTranslating.value = false
        val msg = "Error occurred"
        if (!msg.isEmpty()) ToastUtils.showShort(msg) else ToastUtils.showShort("toast nothing")
        Log.e("Ocr", "", exception)
    }
}
