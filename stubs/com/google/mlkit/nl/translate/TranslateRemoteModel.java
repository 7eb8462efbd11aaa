// Stand-in for ML Kit's TranslateRemoteModel: the downloadable model of one language (e its code).
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

public final class TranslateRemoteModel extends RemoteModel {
    public final String e;

    public TranslateRemoteModel(String e) {
        this.e = e;
    }

    /** The model's name, such as "en_de". */
    public String b() {
        return translate.client.ModelNames.modelName(e);
    }
}
