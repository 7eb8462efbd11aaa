// Stand-in for Gson's JsonParser: parses JSON text with the platform's org.json.
package app.model;

import org.json.JSONException;
import org.json.JSONTokener;

public final class JsonParsing {
    public static ParsedObject parse(String text) throws JsonFormatException {
        try {
            // Text after the first value is ignored here, while Gson rejects it.
            return new ParsedObject(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new JsonFormatException(e.getMessage());
        }
    }
}
