// Stand-in for Tink's EllipticCurves as PublicKeyFactory calls it (curve by index); maps onto the served Tink classes.
package app.signal;

import com.google.crypto.tink.internal.EllipticCurvesUtil;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public final class EllipticCurves {
    public static ECParameterSpec getCurveSpec(int curve) throws GeneralSecurityException {
        return com.google.crypto.tink.subtle.EllipticCurves.getCurveSpec(
                com.google.crypto.tink.subtle.EllipticCurves.CurveType.values()[curve]);
    }

    public static void checkPointOnCurve(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        EllipticCurvesUtil.checkPointOnCurve(point, curve);
    }
}
