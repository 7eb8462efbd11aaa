// Stand-in for Lottie's PointFParser (obfuscated r3.x_2): x then y, scaled.
package r3;

import android.graphics.PointF;

public final class x_2 {
    public static final j0_2<PointF> a = (reader, scale) -> {
        float x = (float) (reader.a() * scale);
        return new PointF(x, (float) (reader.a() * scale));
    };
}
