// Stand-in for ML Kit's is-downloaded step (merged under an appcompat name): asks the model's loader for its files.
package androidx.appcompat.widget;

import spec.ModelSpec;
import translate.client.ModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

public final class m_2 implements a9.a_2<Object, Boolean> {
    private final ModelManager manager;
    private final TranslateRemoteModel model;

    public m_2(ModelManager manager, TranslateRemoteModel model) {
        this.manager = manager;
        this.model = model;
    }

    @Override
    public Boolean a(a9.i_2<Object> ready) {
        return manager.loaders.obtain(new ModelSpec(model.e), true).downloader.isModelDownloaded();
    }
}
