// Stand-in for ML Kit's TextRecognition.getClient: a recognizer for the given script's options.
package app.message;

import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class w8_2 {
    public static TextRecognizer a(TextRecognizerOptions options) {
        return new TextRecognizer(options);
    }
}
