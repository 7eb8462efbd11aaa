// Stand-in for Tink's Field25519: arithmetic mod 2^255 - 19 on ten signed limbs of 26, 25, 26... bits.
package app.signal;

import java.math.BigInteger;

public final class Field25519 {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    /** Bit offset of limb i: 0, 26, 51, 77, ... 230. */
    private static final int[] OFFSET = new int[10];
    public static final int[] EXPAND_START = new int[10];
    public static final int[] EXPAND_SHIFT = new int[10];
    public static final int[] MASK = {0x3ffffff, 0x1ffffff};

    static {
        for (int i = 0; i < 10; i++) {
            OFFSET[i] = (51 * i + 1) / 2;
            EXPAND_START[i] = OFFSET[i] / 8;
            EXPAND_SHIFT[i] = OFFSET[i] % 8;
        }
    }

    public static void sum(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] + b[i];
        }
    }

    public static void sub(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] - b[i];
        }
    }

    /** Full product into 19 limbs; two odd limbs meet half a bit apart, hence the factor 2. */
    public static void product(long[] out, long[] a, long[] b) {
        java.util.Arrays.fill(out, 0, 19, 0L);
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                out[i + j] += a[i] * b[j] * ((i & j & 1) + 1);
            }
        }
    }

    /** Folds limbs 10..18 into 0..8, as 2^255 = 19 mod p. */
    public static void reduceSizeByModularReduction(long[] t) {
        for (int i = 8; i >= 0; i--) {
            t[i] += 19 * t[i + 10];
        }
    }

    /** Carries so that every limb fits its width; needs at least 11 slots. */
    public static void reduceCoefficients(long[] t) {
        t[10] = 0;
        for (int i = 0; i < 10; i++) {
            int bits = (i & 1) == 0 ? 26 : 25;
            long carry = t[i] / (1L << bits);
            t[i] -= carry << bits;
            t[i + 1] += carry;
        }
        t[0] += 19 * t[10];
        t[10] = 0;
        long carry = t[0] / (1L << 26);
        t[0] -= carry << 26;
        t[1] += carry;
    }

    public static void mult(long[] out, long[] a, long[] b) {
        long[] t = new long[19];
        product(t, a, b);
        reduceSizeByModularReduction(t);
        reduceCoefficients(t);
        System.arraycopy(t, 0, out, 0, 10);
    }

    public static void square(long[] out, long[] a) {
        mult(out, a, a);
    }

    /** The little-endian 32 bytes of the value, fully reduced mod p. */
    public static byte[] contract(long[] limbs) {
        BigInteger v = BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            v = v.add(BigInteger.valueOf(limbs[i]).shiftLeft(OFFSET[i]));
        }
        byte[] be = v.mod(P).toByteArray();
        byte[] out = new byte[32];
        for (int i = 0; i < 32 && i < be.length; i++) {
            out[i] = be[be.length - 1 - i];
        }
        return out;
    }
}
