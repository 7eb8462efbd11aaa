/*
 * Turns each received broadcast into a refresh of the held ModelDownloadManager, which is run
 * later through bc.f_2.a().a.
 */
package translate.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ModelDownloadReceiver extends BroadcastReceiver {
    public final ModelDownloadManager manager;

    public ModelDownloadReceiver(ModelDownloadManager manager) {
        this.manager = manager;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The Intent and Context are never read, so every broadcast triggers the same refresh.
        bc.f_2.a().a.post(new ModelRefreshTask(this.manager,1));
    }
}
