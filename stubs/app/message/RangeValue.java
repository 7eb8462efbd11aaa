// Stand-in for a protobuf-lite field type that the messages only declare.
package app.message;

public final class RangeValue {
}
