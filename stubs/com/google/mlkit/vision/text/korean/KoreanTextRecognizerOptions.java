// Stand-in for ML Kit's KoreanTextRecognizerOptions: names its script; recognition runs inline, so no executor is kept.
package com.google.mlkit.vision.text.korean;

import java.util.concurrent.Executor;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class KoreanTextRecognizerOptions extends TextRecognizerOptions {
    public KoreanTextRecognizerOptions(Executor executor) {
        super("Korean");
    }
}
