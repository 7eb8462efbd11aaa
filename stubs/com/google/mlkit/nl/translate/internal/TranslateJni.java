// Stand-in for ML Kit's native translator: no model inference; e marks the text with the target language, as "[de] hello".
package com.google.mlkit.nl.translate.internal;

import java.util.HashMap;

public final class TranslateJni extends bc.k_2 {
    public final dc.d_2 a;

    public TranslateJni(dc.d_2 a) {
        this.a = a;
    }

    public String e(String text) {
        return "[" + a.b + "] " + text;
    }

    /** One native translator per options while it has users. */
    public static final class a_2 {
        private final HashMap<dc.d_2, TranslateJni> loaded = new HashMap<>();

        public synchronized Object i(dc.d_2 key) {
            TranslateJni jni = loaded.get(key);
            if (jni == null || jni.b.get() <= 0) {
                jni = new TranslateJni(key);
                loaded.put(key, jni);
            }
            return jni;
        }
    }
}
