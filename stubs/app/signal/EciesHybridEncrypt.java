// Stand-in for Tink's EciesAeadHkdfHybridEncrypt: the recipient key and the KEM/DEM settings it encrypts with.
package app.signal;

import com.google.crypto.tink.subtle.EllipticCurves.PointFormatType;
import java.security.interfaces.ECPublicKey;

/**
 * Only holds the settings; Tink's class implements HybridEncrypt and encrypts with them.
 */
public final class EciesHybridEncrypt {
    public final ECPublicKey recipientKey;
    public final byte[] salt;
    public final String hmacAlgorithm;
    public final PointFormatType pointFormat;
    public final DemHelper demHelper;

    public EciesHybridEncrypt(ECPublicKey recipientKey, byte[] salt, String hmacAlgorithm,
            PointFormatType pointFormat, DemHelper demHelper) {
        this.recipientKey = recipientKey;
        this.salt = salt;
        this.hmacAlgorithm = hmacAlgorithm;
        this.pointFormat = pointFormat;
        this.demHelper = demHelper;
    }
}
