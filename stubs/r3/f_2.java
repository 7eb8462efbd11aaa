// Stand-in for Lottie's ColorParser (obfuscated r3.f_2): r, g, b, a in 0..1 to an ARGB color.
package r3;

import android.graphics.Color;

public final class f_2 {
    /**
     * Unlike Lottie, alpha is required and values are always scaled by 255.
     */
    public static final j0_2<Integer> a = (reader, scale) -> {
        double r = reader.a();
        double g = reader.a();
        double b = reader.a();
        double alpha = reader.a();
        return Color.argb((int) (alpha * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255));
    };
}
