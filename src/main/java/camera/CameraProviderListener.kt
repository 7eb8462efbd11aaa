/*
 * Runs once the CameraX provider future completes and wires the back camera to OcrV. The preview
 * draws into the screen's previewView texture. The capture use case and the bound camera are
 * stored on the host, where later shots and the torch use them.
 */
package camera

import android.util.Log
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.galvodex.powerfultool.view.OcrV
import com.google.common.util.concurrent.ListenableFuture

/** Once the provider is ready, binds a preview and an ImageCapture to the screen's lifecycle; a failure is logged. */
class CameraProviderListener(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val host: OcrV
) : Runnable {
    override fun run() {
        try {
            // Throws if the provider future failed; the catch below logs that case.
            val provider = future.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider { request ->
                val texture = host.layoutBinding.previewView.surfaceTexture
                // No texture yet means no surface can be given, so the request is declined rather
                // than left waiting.
                if (texture == null) {
                    request.willNotProvideSurface()
                    return@setSurfaceProvider
                }
                // The texture buffer is sized to the resolution CameraX asked for.
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                // The surface is released once CameraX reports it is done with it.
                request.provideSurface(surface, ContextCompat.getMainExecutor(host)) { surface.release() }
            }
            val imageCapture = ImageCapture.Builder().build()
            // Clearing earlier bindings first keeps a rebind from adding use cases on top of old
            // ones.
            provider.unbindAll()
            host.camera = provider.bindToLifecycle(host, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            host.imageCapture = imageCapture
        } catch (e: Exception) {
            Log.e("Ocr", "camera not bound", e)
        }
    }
}
