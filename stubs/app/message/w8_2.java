// Stand-in for ML Kit's TextRecognition.getClient: a recognizer for the given script's options.
package app.message;

public final class w8_2 {
    public static hc.b_2 a(nc.a_2 options) {
        return new hc.b_2(options);
    }
}
