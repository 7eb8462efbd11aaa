// Stand-in for Gson's JsonPrimitive: one plain value.
package app.model;

public final class ScalarValue extends AbstractValue {
    public final Object value;

    public ScalarValue(Object value) {
        this.value = value;
    }
}
