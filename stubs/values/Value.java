// Stand-in for a JSON-like value that a ValueMap holds.
package values;

public interface Value {
}
