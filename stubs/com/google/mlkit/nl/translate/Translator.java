// Stand-in for ML Kit's Translator: a translates a text, close releases it.
package com.google.mlkit.nl.translate;

public interface Translator {
    a9.i_2<String> a(String text);

    void close();
}
