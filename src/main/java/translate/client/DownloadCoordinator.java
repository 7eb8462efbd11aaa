/*
 * Download state of one language. The model code is taken from the source remote model, and
 * pendingUpdates holds the RemoteModel entries to fetch. startDownload fetches them in order into
 * the model directory and records each hash, then signals completion once, on success or failure.
 * isModelDownloaded only checks that both direction files exist.
 */
package translate.client;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.model.EmptyResult;
import app.support.TaggedHolder;
import async.CompletionSignal;
import conditions.DownloadRequirements;
import errors.TranslateException;
import modelinfo.RemoteModel;
import spec.ModelSpec;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

/**
 * Downloads one language's model: the catalog names its files, which are fetched into the model
 * directory and their hash stored.
 */
public class DownloadCoordinator {
    public static final TaggedHolder logger = new TaggedHolder("TranslateDLManager", "");
    /**
     * prefs and fileLocator are the same store; one is used for hashes, the other for the
     * directory.
     */
    public final ModelStore prefs;
    public final ModelStore fileLocator;
    public final cc.c_2 catalog;
    public final TranslateRemoteModel source;
    public final ModelSpec model;
    public CompletionSignal<Object> completion = new CompletionSignal<>();
    public DownloadRequirements requirements;
    public List pendingUpdates;

    public DownloadCoordinator(ModelStore store, TranslateRemoteModel source, cc.c_2 catalog) {
        this.prefs = store;
        this.fileLocator = store;
        this.catalog = catalog;
        this.source = source;
        this.model = new ModelSpec(source.e);
    }

    /**
     * Drops the pending entries and the requirements; completion is kept.
     */
    public void reset() {
        pendingUpdates = null;
        requirements = null;
    }

    public boolean isModelDownloaded() {
        File directory = fileLocator.getDirectory(false);
        // Example: code "de" needs both en_de and de_en in the directory; if either is missing the
        // result is false.
        for (String name : ModelNames.fileNames(ModelNames.modelName(model.code))) {
            if (!new File(directory, name).exists()) return false;
        }
        return true;
    }

    public a9.i_2<Object> startDownload() {
        File directory = fileLocator.getDirectory(true);
        try {
            // An IOException stops the loop, so entries already fetched keep their stored hash and
            // the rest are skipped.
            for (Object update : pendingUpdates) {
                RemoteModel remote = (RemoteModel) update;
                catalog.fetch(remote, directory);
                prefs.setHash(model, remote.hash);
            }
            completion.b(EmptyResult.VALUE);
        } catch (IOException e) {
            completion.fail(new TranslateException("Model download failed: " + e.getMessage(), 13));
        }
        // Cleared whether the download succeeded or failed.
        pendingUpdates = null;
        return completion.a;
    }
}
