// Stand-in for Tink's Random.randBytes: secure random bytes.
package app.signal;

import java.security.SecureRandom;

public final class RandomBytes {
    private static final SecureRandom random = new SecureRandom();

    public static byte[] generate(int size) {
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }
}
