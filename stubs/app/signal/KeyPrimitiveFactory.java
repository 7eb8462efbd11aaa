// Stand-in for Tink's KeyTypeManager.PrimitiveFactory: makes a primitive of the given class from a key proto.
package app.signal;

import java.security.GeneralSecurityException;

public abstract class KeyPrimitiveFactory {
    public final Class primitiveClass;

    protected KeyPrimitiveFactory(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object createPrimitive(ProtoMessage key) throws GeneralSecurityException;
}
