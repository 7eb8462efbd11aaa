// Stand-in for ML Kit's TranslateLanguage: the fixed language list of the translate stand-in.
package com.google.mlkit.nl.translate;

import java.util.List;

public final class TranslateLanguage {
    public static List<String> getAllLanguages() {
        return dc.a_2.b();
    }
}
