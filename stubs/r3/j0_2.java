// Stand-in for Lottie's ValueParser (obfuscated r3.j0_2): reads one value, scaled.
package r3;

import s3.b_2;
import s3.c_2;

public interface j0_2<V> {
    V a(c_2 reader, float scale) throws b_2;
}
