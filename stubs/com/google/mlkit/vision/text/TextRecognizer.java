// Stand-in for ML Kit's TextRecognizer: no model; the recognised text names the script and the image's pixel size.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class TextRecognizer {
    private final TextRecognizerOptions options;

    public TextRecognizer(TextRecognizerOptions options) {
        this.options = options;
    }

    public a9.i_2<String> process(InputImage image) {
        return a9.l_2.e(options.script + " text " + image.width + "x" + image.height);
    }
}
