// Stand-in for ML Kit's model catalog and file fetch (the server side): no network; one entry per language, files written locally.
package cc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import errors.TranslateException;
import modelinfo.RemoteModel;
import spec.ModelSpec;
import translate.client.ModelNames;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

public final class c_2 {
    public ArrayList<RemoteModel> fetchModelInfo(TranslateRemoteModel source, ModelSpec model) throws TranslateException {
        if (dc.a_2.a(model.code) == null) throw new TranslateException("No model for " + model.code, 13);
        String name = source.b();
        ArrayList<RemoteModel> models = new ArrayList<>();
        models.add(new RemoteModel(name, Integer.toHexString(name.hashCode())));
        return models;
    }

    public void fetch(RemoteModel model, File directory) throws IOException {
        for (String name : ModelNames.fileNames(model.name)) {
            try (FileOutputStream out = new FileOutputStream(new File(directory, name))) {
                out.write((name + " " + model.hash).getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
