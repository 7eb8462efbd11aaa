// Stand-in for Tink's EciesAeadHkdfPublicKey proto: the parameters and the point x, y.
package app.signal;

import com.google.protobuf.ByteString;

public final class EciesPublicKeyProto extends ProtoMessage {
    private final EciesParamsProto params;
    private final ByteString x;
    private final ByteString y;

    public EciesPublicKeyProto(EciesParamsProto params, ByteString x, ByteString y) {
        this.params = params;
        this.x = x;
        this.y = y;
    }

    public EciesParamsProto getParams() {
        return params;
    }

    /**
     * Null passes through here; generated protobuf bytes getters give ByteString.EMPTY instead.
     */
    public ByteString getX() {
        return x;
    }

    public ByteString getY() {
        return y;
    }
}
