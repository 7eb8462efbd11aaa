/*
 * One click listener for the OCR view; its option code selects the action. The actions are torch
 * on or off, taking a photo into a cache file for OcrResultCallback, clearing the result, swapping
 * or picking languages, choosing an image from storage, or copying the recognized text. Any code
 * not listed, 8 among them, falls to the copy branch.
 */
package app.ui.screen

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.support.TaggedHolder
import com.galvodex.powerfultool.view.OcrV
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class ClickActionHandler(
    private val view: OcrV,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            // Codes 0 and 1 both switch the torch on; codes 2 and 3 both switch it off.
            0, 1 -> view.toggleTorch(true)
            2, 3 -> view.toggleTorch(false)
            4 -> {
                // 拍照并保存到缓存文件，结果交给 OcrResultCallback 处理
                val imageCapture = view.imageCapture
                if (imageCapture != null) {
                    // isTranslating is set before capture starts; OcrResultCallback.onError clears
                    // it if the capture fails.
                    view.model.isTranslating.value = true
                    val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                        .format(System.currentTimeMillis())
                    val contentValues = ContentValues()
                    contentValues.put("_display_name", name)
                    contentValues.put("mime_type", "image/jpeg")
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        contentValues.put("relative_path", "Pictures/CameraX-Image")
                    }
                    // The same cache name is used for every capture, so an older file is deleted
                    // first and the new photo takes its place.
                    val file = File(view.cacheDir, "ocr_cache.jpg")
                    if (file.exists()) {
                        file.delete()
                    }
                    // The main executor runs the callback on the UI thread, where it sets LiveData
                    // values and shows toasts.
                    imageCapture.takePicture(
                        ImageCapture.OutputFileOptions.Builder(file).build(),
                        ContextCompat.getMainExecutor(view),
                        OcrResultCallback(view)
                    )
                }
            }

            5 -> {
                // 清空识别结果
                val model = view.model
                model.result.value = model.TranslateResult(null, null)
                model.hasResult.value = false
            }

            6 -> view.model.swapLanguages()

            // Code 9 passes true and code 10 passes false to showLanguagePicker.
            9, 10 -> view.model.showLanguagePicker(view, option == 9)

            7 -> {
                view.model.isVisible.value = false
                // Android 9 及以下需要先申请存储读取权限
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // On API 28 and lower, READ_EXTERNAL_STORAGE is requested first and
                    // PermissionCallbacks(view, 3) receives the answer. From API 29 the picker
                    // opens at once for any image type.
                    TaggedHolder(view)
                        .permissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                        .request(PermissionCallbacks(view, 3))
                } else view.pickImageLauncher
                    .launch("image/*")
            }

            else -> {
                // 复制识别文本到剪贴板
                val text = view.model.result.value?.text ?: ""
                // A null or blank result copies nothing and shows no toast.
                if (!text.isBlank()) {
                    val clipboard = view.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("", text))
                    Toast.makeText(view, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
