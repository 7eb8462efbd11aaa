// Stand-in for ML Kit's TextRecognizerOptions (Latin script); the other scripts' options extend it.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions c = new TextRecognizerOptions("Latin");
    public final String script;

    public TextRecognizerOptions(String script) {
        this.script = script;
    }
}
