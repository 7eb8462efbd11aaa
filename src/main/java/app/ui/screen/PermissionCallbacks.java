/*
 * Gathers several callbacks for the host view in one object. A full permission grant launches the
 * image picker, and anything less shows a toast asking for the permissions. The picked Uri marks
 * the model as translating and is passed to loadImage. Cancelling the dialog finishes the host,
 * while confirming posts an empty TranslateResult and clears the translating flag.
 */
package app.ui.screen;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.galvodex.powerfultool.view.OcrV;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

import je.TranslatorViewModel;

/**
 * OCR page callbacks for permission, image picking and dialogs
 */
public final class PermissionCallbacks implements ActivityResultCallback<Uri>, OnConfirmListener, OnCancelListener, gd.RequestCallback {
    public final OcrV host;

    public PermissionCallbacks(OcrV host, final int index) {
        this.host = host;
    }

    @Override
    public void onResult(boolean isAllGranted, List grantedList, List deniedList) {
        if (isAllGranted) {
            // The picker opens only when every requested permission is granted, and the MIME
            // filter accepts any image type.
            host.pickImageLauncher.launch("image/*", null);
        } else {
            Toast.makeText(host, "Please grant all necessary permissions first!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(final Uri obj) {
        // The model's imageLoading is updated before loadImage runs.
        host.getModel().isTranslating().postValue(true);
        host.loadImage(obj);
    }

    @Override
    public void onCancel() {
        host.finish();
    }

    @Override
    public void onConfirm() {
        TranslatorViewModel translatorViewModel = host.getModel();
        // Both fields of the posted result are null.
        translatorViewModel.getResult().postValue(translatorViewModel.new TranslateResult(null, null));
        translatorViewModel.isTranslating().postValue(Boolean.FALSE);
    }
}
