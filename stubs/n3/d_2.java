// Stand-in for Lottie's AnimatableIntegerValue (obfuscated n3.d_2): its keyframes.
package n3;

import java.util.List;

public final class d_2 {
    public final List<u3.a_2<Integer>> keyframes;

    public d_2(List<u3.a_2<Integer>> keyframes) {
        this.keyframes = keyframes;
    }
}
