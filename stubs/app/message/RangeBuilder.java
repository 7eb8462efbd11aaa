// Stand-in for a protobuf-lite message builder; kind says which message's default it starts from.
package app.message;

public final class RangeBuilder {
    public final int kind;

    public RangeBuilder(int kind) {
        this.kind = kind;
    }
}
