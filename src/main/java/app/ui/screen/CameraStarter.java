/*
 * Handles a permission-request result for the host view. When granted is true and not every
 * permission was granted, the host finishes and nothing else happens. Otherwise a full grant waits
 * for the ProcessCameraProvider future and runs CameraProviderListener, a partial grant shows a
 * toast, and showLoading2 is posted with the grant outcome.
 */
package app.ui.screen;

import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.galvodex.powerfultool.view.OcrV;

import java.util.List;
import java.util.concurrent.Executor;

import camera.CameraProviderListener;

/**
 * camera permission granted callback implement
 */
public final class CameraStarter implements gd.RequestCallback {
    public final boolean granted;
    public final OcrV host;

    public CameraStarter(boolean granted, OcrV host) {
        this.granted = granted;
        this.host = host;
    }

    @Override
    public final void onResult(boolean isAllGranted, List grantedList, List deniedList) {
        if (granted && !isAllGranted) {
            host.finish();
        } else {
            if (isAllGranted) {
                final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(host);
                CameraProviderListener listener = new CameraProviderListener(future, host);
                Executor executor = ContextCompat.getMainExecutor(host);
                // The main executor runs the listener on the UI thread once the provider future
                // completes.
                future.addListener(listener, executor);
            } else {
                Toast.makeText(host, "Please grant all necessary permissions first!", Toast.LENGTH_SHORT).show();
            }
            host.getModel().getShowLoading2().postValue(isAllGranted);
        }
    }
}
