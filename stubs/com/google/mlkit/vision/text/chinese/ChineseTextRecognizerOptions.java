// Stand-in for ML Kit's ChineseTextRecognizerOptions: names its script; recognition runs inline, so no executor is kept.
package com.google.mlkit.vision.text.chinese;

import java.util.concurrent.Executor;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class ChineseTextRecognizerOptions extends TextRecognizerOptions {
    public ChineseTextRecognizerOptions(Executor executor) {
        super("Chinese");
    }
}
