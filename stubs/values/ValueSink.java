// Stand-in for a consumer that puts a value into a ValueMap and returns the map.
package values;

import encoding.ValueMap;

public interface ValueSink {
    ValueMap accept(Value value);
}
