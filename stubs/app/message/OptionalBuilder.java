// Stand-in for a protobuf-lite message builder; kind says which message's default it starts from.
package app.message;

public final class OptionalBuilder {
    public final int kind;

    public OptionalBuilder(int kind) {
        this.kind = kind;
    }
}
