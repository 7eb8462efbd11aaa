// Stand-in for the keyed map a TaggedHolder of kind 2 starts with.
package collect;

import java.util.HashMap;

public class KeyedMap<K, V> extends HashMap<K, V> {
}
