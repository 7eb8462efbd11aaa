// Stand-in for Lottie's AnimatablePointValue (obfuscated n3.e_2): its keyframes.
package n3;

import java.util.List;

public final class e_2 {
    public final List<u3.a_2<android.graphics.PointF>> keyframes;

    public e_2(List<u3.a_2<android.graphics.PointF>> keyframes) {
        this.keyframes = keyframes;
    }
}
