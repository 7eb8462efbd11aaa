// Stand-in for ML Kit's JapaneseTextRecognizerOptions: names its script; recognition runs inline, so no executor is kept.
package com.google.mlkit.vision.text.japanese;

import java.util.concurrent.Executor;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class JapaneseTextRecognizerOptions extends TextRecognizerOptions {
    public JapaneseTextRecognizerOptions(Executor executor) {
        super("Japanese");
    }
}
