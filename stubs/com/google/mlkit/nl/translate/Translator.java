// Stand-in for ML Kit's Translator: translate translates a text, close releases it.
package com.google.mlkit.nl.translate;

public interface Translator {
    a9.i_2<String> translate(String text);

    void close();
}
