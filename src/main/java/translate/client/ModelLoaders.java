/*
 * Caches ModelLoader instances by language code; each wraps a ModelDownloadManager that shares
 * this store and catalog.
 */
package translate.client;

import java.util.HashMap;

import spec.ModelSpec;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

/**
 * One ModelLoader per language code, made on first request.
 */
public final class ModelLoaders {
    private final ModelStore store;
    /**
     * Resolved once for each ModelLoaders, through the bc.h_2 component lookup.
     */
    private final cc.c_2 catalog = bc.h_2.c().a(cc.c_2.class);
    private final HashMap<String, ModelLoader> loaders = new HashMap<>();

    public ModelLoaders(ModelStore store) {
        this.store = store;
    }

    /**
     * Synchronized so two callers cannot create two loaders for one code; with create false, an
     * unknown code gives null.
     */
    public synchronized ModelLoader obtain(ModelSpec spec, boolean create) {
        ModelLoader loader = loaders.get(spec.code);
        if (loader == null && create) {
            loader = new ModelLoader(new ModelDownloadManager(store, new TranslateRemoteModel(spec.code), catalog), this);
            loaders.put(spec.code, loader);
        }
        return loader;
    }
}
