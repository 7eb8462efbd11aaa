// Stand-in for two merged ML Kit classes: a tagged logger (e logs an error) and the model delete step ModelManager.d runs.
package e2;

import android.util.Log;

import app.support.TaggedHolder;
import spec.ModelSpec;
import translate.client.ModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

public final class a_2 implements a9.a_2<Object, Object> {
    private String prefix;
    private ModelManager manager;
    private TranslateRemoteModel model;

    public a_2(String tag, String prefix) {
        this.prefix = prefix;
    }

    public a_2(ModelManager manager, TranslateRemoteModel model) {
        this.manager = manager;
        this.model = model;
    }

    public void e(String tag, String message) {
        Log.e(tag, prefix + message);
    }

    @Override
    public Object a(a9.i_2<Object> ready) {
        return new TaggedHolder(manager, new ModelSpec(model.e)).proceed(ready);
    }
}
