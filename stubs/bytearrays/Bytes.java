// Stand-in for Tink's Bytes.equal: constant-time comparison of two byte arrays.
package bytearrays;

import java.security.MessageDigest;

public final class Bytes {
    public static boolean equal(byte[] x, byte[] y) {
        return MessageDigest.isEqual(x, y);
    }
}
