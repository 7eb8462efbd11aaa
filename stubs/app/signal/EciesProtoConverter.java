// Stand-in for Tink's HybridUtil: maps the proto enum numbers to curve index, HMAC name and point format.
package app.signal;

import com.google.crypto.tink.subtle.EllipticCurves.PointFormatType;
import java.security.GeneralSecurityException;

public final class EciesProtoConverter {
    private static final String[] HMACS = {null, "HmacSha1", "HmacSha384", "HmacSha256", "HmacSha512", "HmacSha224"};

    /** NIST_P256 (2), P384 (3), P521 (4) give the curve index 0, 1, 2. */
    public static int toCurveType(int curve) throws GeneralSecurityException {
        if (curve < 2 || curve > 4) {
            throw new GeneralSecurityException("unknown curve type: " + curve);
        }
        return curve - 2;
    }

    public static String toHashType(int hash) throws GeneralSecurityException {
        if (hash < 1 || hash >= HMACS.length) {
            throw new GeneralSecurityException("unknown hash type: " + hash);
        }
        return HMACS[hash];
    }

    public static PointFormatType toPointFormat(int format) throws GeneralSecurityException {
        if (format < 1 || format > PointFormatType.values().length) {
            throw new GeneralSecurityException("unknown point format: " + format);
        }
        return PointFormatType.values()[format - 1];
    }
}
