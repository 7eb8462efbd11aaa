// Stand-in for Tink's EciesHkdfKemParams proto: curve and hash type numbers and the HKDF salt.
package app.signal;

import com.google.protobuf.ByteString;

public final class KemParamsProto {
    private final int curveType;
    private final int hashType;
    private final ByteString salt;

    public KemParamsProto(int curveType, int hashType, ByteString salt) {
        this.curveType = curveType;
        this.hashType = hashType;
        this.salt = salt;
    }

    public int getCurveType() {
        return curveType;
    }

    public int getHashType() {
        return hashType;
    }

    /**
     * Null passes through here; a generated protobuf bytes getter never returns null.
     */
    public ByteString getSalt() {
        return salt;
    }
}
