/*
 * Naming helpers that DownloadCoordinator uses to list the files a language needs.
 */
package translate.client;

import java.util.List;

import app.model.FixedLists;

/**
 * A language's model is the English pair, stored as one file per direction: "de" gives "en_de"
 * and "de_en".
 */
public final class ModelNames {
    public static String modelName(String code) {
        return "en_" + code;
    }

    public static String[] namePair(String modelName) {
        // "en_de" splits into en and de, so the reverse name is "de_en".
        String[] parts = modelName.split("_");
        return new String[]{modelName, parts[1] + "_" + parts[0]};
    }

    public static List<String> fileNames(String modelName) {
        String[] pair = namePair(modelName);
        return FixedLists.wrap(pair, pair.length);
    }
}
