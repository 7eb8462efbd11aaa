/*
 * Both the directory and the hash prefs are named translate_models. The directory path is rebuilt
 * on every call, and the prefs are opened on every access.
 */
package translate.client;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import spec.ModelSpec;

/**
 * Where models live: their directory under the app's files and the hash of each stored model.
 */
public final class ModelStore {
    private final Context context;

    public ModelStore(Context context) {
        this.context = context;
    }

    public File getDirectory(boolean create) {
        File directory = new File(context.getFilesDir(), "translate_models");
        // With create false only the path is built, and nothing on disk changes.
        if (create) {
            directory.mkdirs();
        }
        return directory;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("translate_models", Context.MODE_PRIVATE);
    }

    public String getHash(ModelSpec model) {
        // Null when no hash has been stored for this code.
        return prefs().getString(model.code, null);
    }

    public void setHash(ModelSpec model, String hash) {
        // apply writes in the background, while later reads already see the new hash.
        prefs().edit().putString(model.code, hash).apply();
    }

    public void clear(ModelSpec model) {
        prefs().edit().remove(model.code).apply();
    }
}
