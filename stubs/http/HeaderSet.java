// Stand-in for an HTTP header set built by name and value.
package http;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HeaderSet {
    public final Map<String, String> values;

    private HeaderSet(Map<String, String> values) {
        this.values = values;
    }

    public static final class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder add(String name, String value) {
            values.put(name, value);
            return this;
        }

        public HeaderSet build() {
            return new HeaderSet(new LinkedHashMap<>(values));
        }
    }
}
