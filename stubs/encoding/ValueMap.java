// Stand-in for a JSON-like object: values by name in insertion order.
package encoding;

import java.util.LinkedHashMap;
import values.Value;

public class ValueMap extends LinkedHashMap<String, Value> {
}
