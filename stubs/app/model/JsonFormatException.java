// Stand-in for Gson's JsonSyntaxException: text that is not the JSON expected.
package app.model;

public final class JsonFormatException extends Exception {
    public JsonFormatException(String message) {
        super(message);
    }
}
