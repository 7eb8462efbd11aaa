// Stand-in for a Tink primitive built from raw key bytes; kind tells which of its variants.
package app.signal;

public final class RawKeyPrimitive {
    public final byte[] key;
    public final int kind;

    public RawKeyPrimitive(byte[] key, int kind) {
        this.key = key;
        this.kind = kind;
    }
}
