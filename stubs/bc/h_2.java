// Stand-in for ML Kit's MlKitContext: c() the instance for the current app, a(type) its components, made once.
package bc;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.Collections;
import java.util.HashMap;

import translate.client.ModelManager;
import translate.client.ComponentRegistry;
import translate.client.ModelStore;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.common.model.RemoteModelManager;

public final class h_2 {
    private static h_2 instance;
    public final Context b;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private h_2(Context b) {
        this.b = b;
    }

    /**
     * Unlike ML Kit, which throws when uninitialized, this stub builds the instance from
     * Utils.getApp().
     */
    public static synchronized h_2 c() {
        Context app = Utils.getApp();
        if (instance == null || instance.b != app) instance = new h_2(app);
        return instance;
    }

    public synchronized <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == RemoteModelManager.class) {
                ModelStore store = new ModelStore(b);
                component = new RemoteModelManager(Collections.singletonMap(TranslateRemoteModel.class, new ModelManager(store, new ComponentRegistry(store))));
            } else if (type == TranslatorImpl.a_2.class) {
                component = new TranslatorImpl.a_2(this);
            } else {
                // Unlisted types get a cc.c_2 here, not a registered component.
                component = new cc.c_2();
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
