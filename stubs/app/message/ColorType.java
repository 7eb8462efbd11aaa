// Stand-in for a protobuf-lite enum field type; DEFAULT is its zero value.
package app.message;

public enum ColorType {
    DEFAULT
}
