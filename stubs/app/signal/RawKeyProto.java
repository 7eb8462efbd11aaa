// Stand-in for a Tink key proto that holds raw key bytes.
package app.signal;

import com.google.protobuf.ByteString;

public final class RawKeyProto extends ProtoMessage {
    private final ByteString keyValue;

    public RawKeyProto(ByteString keyValue) {
        this.keyValue = keyValue;
    }

    /**
     * Null passes through here; generated protobuf bytes getters give ByteString.EMPTY instead.
     */
    public ByteString getKeyValue() {
        return keyValue;
    }
}
