// Stand-in for a node of Gson's LinkedTreeMap: the value stored under a key.
package app.model;

public final class Slot {
    public final Object value;

    public Slot(Object value) {
        this.value = value;
    }
}
