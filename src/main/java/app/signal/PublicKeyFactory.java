/*
 * Turns a key proto into a primitive according to the keyType fixed at construction. Type 0 wraps
 * the raw key bytes in a RawKeyPrimitive. Any other type reads ECIES public key parameters, checks
 * the point against its curve and builds an EciesHybridEncrypt around an EC public key made by
 * KeyFactory.
 */
package app.signal;

import com.google.crypto.tink.subtle.EngineFactory;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

/**
 * PublicKeyFactory - Creates primitives from key protos.
 * 
 * Key type 0 wraps the raw key bytes; any other type builds an encrypter
 * from an EC public key.
 */
public final class PublicKeyFactory extends KeyPrimitiveFactory {
    
    public final int keyType;
    
    /**
     * Create a new PublicKeyFactory.
     * 
     * @param keyPrimitiveClass Primitive class
     * @param keyType Key type (0 or other)
     */
    public PublicKeyFactory(Class keyPrimitiveClass, int keyType) {
        super(keyPrimitiveClass);
        this.keyType = keyType;
    }
    
    @Override
    public final Object createPrimitive(ProtoMessage key) throws GeneralSecurityException {
        switch (keyType) {
            case 0:
                // The key proto must match keyType. A type-0 factory given something other than a
                // RawKeyProto, or any other factory given something other than an
                // EciesPublicKeyProto, throws ClassCastException.
                return new RawKeyPrimitive(((RawKeyProto) key).getKeyValue()
                        .toByteArray(), 0);
            default:
                EciesPublicKeyProto cq1Var = (EciesPublicKeyProto) key;
                EciesParamsProto w = cq1Var.getParams();
                KemParamsProto z = w.getKemParams();
                int c = EciesProtoConverter.toCurveType(z
                        .getCurveType());
                // BigInteger(1, ...) reads X and Y as unsigned big-endian, so a leading byte of
                // 0x80 or more never produces a negative coordinate.
                ECPoint eCPoint = new ECPoint(new BigInteger(1, cq1Var
                        .getX()
                        .toByteArray()), new BigInteger(1, cq1Var
                        .getY()
                        .toByteArray()));
                ECParameterSpec spec = EllipticCurves.getCurveSpec(c);
                // The point is checked against the curve spec before KeyFactory builds the public
                // key from it.
                EllipticCurves.checkPointOnCurve(eCPoint,
                        spec.getCurve());
                KeyFactory keyFactory = (KeyFactory) EngineFactory.KEY_FACTORY.getInstance("EC");
                return new EciesHybridEncrypt((ECPublicKey) keyFactory.generatePublic(new ECPublicKeySpec(eCPoint, spec)),
                        z.getSalt().toByteArray(),
                        EciesProtoConverter.toHashType(z.getHashType()),
                        EciesProtoConverter.toPointFormat(w.getPointFormat()),
                        new DemHelper(w.getDemParams().getDemKeyTemplate()));
        }
    }
}
