// Stand-in for three merged ML Kit classes: the translate event logger (a, b, c), one event's stats (q, r, s) and the model download step ModelManager.b runs.
package i1;

import android.util.Log;

import app.model.g7_2;
import app.model.j9_2;
import app.model.o7_2;
import app.signal.ka_2;
import app.support.TaggedHolder;
import spec.ModelSpec;
import translate.client.ModelLoader;
import translate.client.ModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.common.model.DownloadConditions;

public final class a_2 implements a9.a_2<Object, a9.i_2<Object>> {
    public String a;
    public String b;
    public j9_2 c;
    public Object q;
    public Object r;
    public Object s;
    private ModelManager manager;
    private TranslateRemoteModel model;
    private DownloadConditions conditions;

    public a_2(String a, String b, j9_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public a_2(int kind) {
    }

    public a_2(ModelManager manager, TranslateRemoteModel model, DownloadConditions conditions) {
        this.manager = manager;
        this.model = model;
        this.conditions = conditions;
    }

    public ka_2 N(g7_2 event) {
        return new ka_2(event);
    }

    public void H(ka_2 builder, o7_2 type) {
        Log.d(a, b + " " + type + (c == null ? "" : " " + c));
    }

    /** Runs the download check of the model's loader; the loader keeps the download it starts. */
    @Override
    public a9.i_2<Object> a(a9.i_2<Object> ready) {
        ModelLoader loader = manager.loaders.obtain(new ModelSpec(model.e), true);
        loader.cancellation = new async.CancelSource();
        a9.i_2<Object> download = (a9.i_2<Object>) new TaggedHolder(loader, conditions).proceed(ready);
        loader.activeDownload = download;
        return download;
    }
}
