// Stand-in for Lottie's AnimatableFloatValue (obfuscated n3.b_2): its keyframes.
package n3;

import java.util.List;

public final class b_2 {
    public final List<u3.a_2<Float>> keyframes;

    public b_2(List<u3.a_2<Float>> keyframes) {
        this.keyframes = keyframes;
    }
}
