/*
 * Camera screen that gets an image from the camera or the gallery, runs the model's recognizer on
 * it and shows the output in resultText. onCreate gives every button a ClickActionHandler chosen
 * by an integer code, hooks up the model's ad and dismissal handling, and asks for the camera
 * provider. It then requests permissions before a CameraStarter runs, and onRestart requests them
 * again with its flag set to true. loadImage turns a URI into an InputImage, passes it to the
 * processor from createTranslator with two RecognitionListener callbacks, and shows the image with
 * Glide.
 */
package com.galvodex.powerfultool.view

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import binding.OcrBinding
import callbacks.ActivityObserver
import camera.CameraProviderListener
import camera.CameraHolder
import com.bumptech.glide.Glide
import com.galvodex.powerfultool.R
import com.google.mlkit.vision.common.InputImage
import app.support.TaggedHolder
import app.ui.screen.BaseTranslateScreen
import app.ui.screen.CameraStarter
import app.ui.screen.ClickActionHandler
import app.ui.screen.PermissionCallbacks
import app.ui.onClickGoBack
import viewmodel.RecognitionListener
import je.TranslatorViewModel
import java.io.IOException

class OcrV : BaseTranslateScreen<OcrBinding, TranslatorViewModel>(R.layout.activity_ocr, TranslatorViewModel::class.java, false) {
    /**
     * This is set up as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. Picked content goes to PermissionCallbacks with defaultMode.
     */
    @JvmField
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), PermissionCallbacks(this, defaultMode))
    /**
     * Above API 28 only CAMERA is requested. On API 28 and below WRITE_EXTERNAL_STORAGE is added,
     * which gives two entries.
     */
    private val permissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        (listOf(CAMERA))
    } else {
        (listOf(CAMERA) + WRITE_EXTERNAL_STORAGE)
    }
    lateinit var camera: CameraHolder
    var imageCapture: ImageCapture? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding.run {
            backButton.onClickGoBack()
            // All buttons share one handler class; the integer picks the action, with 4
            // for the shutter.
            shutterButton.setOnClickListener(ClickActionHandler(this@OcrV, 4))
            galleryButton.setOnClickListener(ClickActionHandler(this@OcrV, 7))
            flashButton.setOnClickListener(ClickActionHandler(this@OcrV, 0))
            sourceLanguageButton.setOnClickListener(ClickActionHandler(this@OcrV, 9))
            targetLanguageButton.setOnClickListener(ClickActionHandler(this@OcrV, 10))
            swapButton.setOnClickListener(ClickActionHandler(this@OcrV, 6))
            copyButton.setOnClickListener(ClickActionHandler(this@OcrV, 8))
            closeResultButton.setOnClickListener(ClickActionHandler(this@OcrV, 5))
            // Close and retake both pass code 5, so they run the same action.
            retakeButton.setOnClickListener(ClickActionHandler(this@OcrV, 5))
            resultText.movementMethod = ScrollingMovementMethod()
        }

        model.run {
            adView = this@OcrV
            reloadAd()
            isDismissed.observe(this@OcrV, ActivityObserver(this@OcrV))
        }

        ProcessCameraProvider.getInstance(this)
            .also {
                // The listener runs on the main thread once the provider future completes, and it
                // receives the future so it can read the result.
                it.addListener(CameraProviderListener(it, this@OcrV), ContextCompat.getMainExecutor(this))
            }

        TaggedHolder(this)
            .permissions(permissions)
            .request(CameraStarter(false, this))
    }

    override fun onRestart() {
        super.onRestart()
        TaggedHolder(this)
            .permissions(permissions)
            .request(CameraStarter(true, this))
    }

    fun loadImage(uri: Uri?) {
        // A null URI clears isTranslating and skips both recognition and the preview.
        if (uri == null) {
            model.isTranslating.postValue(false)
            return
        }
        model.run {
            try {
                // fromFilePath can throw IOException, which goes to showError, but the preview
                // below still loads the URI.
                InputImage.fromFilePath(this@OcrV, uri).also {
                    createTranslator().process(it)
                        .f(RecognitionListener(this, 0))
                        .d(RecognitionListener(this, 1))
                }
            } catch (th: IOException) {
                showError(th)
            }
        }
        Glide.with(layoutBinding.previewImage).load(uri).into(layoutBinding.previewImage)
    }

    fun toggleTorch(value: Boolean) {
        model.toggleTorch(this, value)
    }

    companion object {
        const val defaultMode = 0
    }
}
