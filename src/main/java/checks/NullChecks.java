/*
 * Static guards that throw NullPointerException at once; only checkParameter puts a parameter name
 * in the message.
 */
package checks;

/** Null checks on parameters and values that must be present. */
public class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void requireValue(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
