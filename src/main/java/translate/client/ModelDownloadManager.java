/*
 * DownloadCoordinator in the constructor shape the translator factory calls. The wide constructor
 * builds a ModelStore from context and keeps model and catalog.
 */
package translate.client;

import android.app.DownloadManager;
import android.content.Context;

import app.model.EmptyResult;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

/**
 * The download side of one language model as the translator factory builds it.
 */
public final class ModelDownloadManager extends DownloadCoordinator {
    public ModelDownloadManager(Context context, cc.g_2 remote, TranslateRemoteModel model, c_2 config,
                                i1.a_2 logger, s_2 stats, DownloadManager downloads, cc.c_2 catalog,
                                bc.n_2 metrics, h_2 files) {
        this(new ModelStore(context), model, catalog);
    }

    public ModelDownloadManager(ModelStore store, TranslateRemoteModel model, cc.c_2 catalog) {
        super(store, model, catalog);
    }

    /**
     * f gives the same file check as isModelDownloaded.
     */
    public boolean f() {
        return isModelDownloaded();
    }

    /**
     * After a download finished elsewhere, completes whoever waits once the files are there.
     */
    public void d() {
        // Does nothing while files are missing, so waiters stay pending until a later call finds
        // both files.
        if (isModelDownloaded()) {
            completion.b(EmptyResult.VALUE);
        }
    }
}
