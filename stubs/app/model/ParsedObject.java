// Stand-in for Gson's JsonElement/JsonObject: a parsed JSON value, its members and its string form.
package app.model;

import org.json.JSONObject;

public final class ParsedObject {
    private final Object value;

    public ParsedObject(Object value) {
        this.value = value;
    }

    public ParsedObject asObject() throws JsonFormatException {
        if (!(value instanceof JSONObject)) {
            throw new JsonFormatException("Not a JSON object: " + value);
        }
        return this;
    }

    /** The member of that name, or null when there is none. */
    public ParsedObject getValue(String name) {
        Object member = ((JSONObject) value).opt(name);
        return member == null ? null : new ParsedObject(member);
    }

    public String asString() {
        // A JSON number or boolean throws here, while Gson's getAsString gives its text.
        if (!(value instanceof String)) {
            throw new IllegalStateException("Not a string: " + value);
        }
        return (String) value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
