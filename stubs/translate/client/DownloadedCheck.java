// Stand-in for ML Kit's is-downloaded step: asks the model's loader for its files.
package translate.client;

import spec.ModelSpec;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

public final class DownloadedCheck implements a9.a_2<Object, Boolean> {
    private final ModelManager manager;
    private final TranslateRemoteModel model;

    public DownloadedCheck(ModelManager manager, TranslateRemoteModel model) {
        this.manager = manager;
        this.model = model;
    }

    @Override
    public Boolean a(a9.i_2<Object> ready) {
        return manager.loaders.obtain(new ModelSpec(model.e), true).downloader.isModelDownloaded();
    }
}
