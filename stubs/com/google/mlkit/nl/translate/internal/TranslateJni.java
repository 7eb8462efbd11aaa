// Stand-in for ML Kit's native translator: no model inference; e marks the text with the target language, as "[de] hello".
package com.google.mlkit.nl.translate.internal;

import java.util.HashMap;
import com.google.mlkit.nl.translate.TranslatorOptions;

public final class TranslateJni extends bc.k_2 {
    public final TranslatorOptions a;

    public TranslateJni(TranslatorOptions a) {
        this.a = a;
    }

    public String e(String text) {
        return "[" + a.b + "] " + text;
    }

    /** One native translator per options while it has users. */
    public static final class a_2 {
        private final HashMap<TranslatorOptions, TranslateJni> loaded = new HashMap<>();

        public synchronized Object i(TranslatorOptions key) {
            TranslateJni jni = loaded.get(key);
            if (jni == null || jni.b.get() <= 0) {
                jni = new TranslateJni(key);
                loaded.put(key, jni);
            }
            return jni;
        }
    }
}
