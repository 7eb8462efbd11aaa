// Stand-in for Tink's Curve25519 helpers: the banned (small-order) public keys and the constant-time swap.
package app.signal;

import java.math.BigInteger;

public final class CurveBlacklist {
    public static final byte[][] BANNED_PUBLIC_KEYS;

    static {
        BigInteger p = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
        BigInteger[] keys = {
            BigInteger.ZERO,
            BigInteger.ONE,
            new BigInteger("325606250916557431795983626356110631294008115727848805560023387167927233504"),
            new BigInteger("39382357235489614581723060781553021112529911719440698176882885853963445705823"),
            p.subtract(BigInteger.ONE),
            p,
            p.add(BigInteger.ONE)
        };
        BANNED_PUBLIC_KEYS = new byte[keys.length][];
        for (int k = 0; k < keys.length; k++) {
            byte[] be = keys[k].toByteArray();
            byte[] le = new byte[32];
            for (int i = 0; i < 32 && i < be.length; i++) {
                le[i] = be[be.length - 1 - i];
            }
            BANNED_PUBLIC_KEYS[k] = le;
        }
    }

    /** Swaps the ten limbs of a and b when swap is 1, leaves them when 0, with no branch on it. */
    public static void swapConditional(long[] a, long[] b, int swap) {
        long mask = -(long) swap;
        for (int i = 0; i < 10; i++) {
            long x = mask & (a[i] ^ b[i]);
            a[i] ^= x;
            b[i] ^= x;
        }
    }
}
