// Stand-in for a protobuf-lite message builder; kind says which message's default it starts from.
package app.message;

public final class ToggleBuilder {
    public final int kind;

    public ToggleBuilder(int kind) {
        this.kind = kind;
    }
}
