// Stand-in for Lottie's AnimatableColorValue (obfuscated n3.a_2): its keyframes.
package n3;

import java.util.List;

public final class a_2 {
    public final List<u3.a_2<Integer>> keyframes;

    public a_2(List<u3.a_2<Integer>> keyframes) {
        this.keyframes = keyframes;
    }
}
