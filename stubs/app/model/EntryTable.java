// Stand-in for Gson's LinkedTreeMap: members by name in insertion order; find gives the slot of a key.
package app.model;

import java.util.LinkedHashMap;

public final class EntryTable extends LinkedHashMap<String, Object> {
    public Slot find(String key) {
        return containsKey(key) ? new Slot(get(key)) : null;
    }
}
