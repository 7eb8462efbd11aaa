// Stand-in for Lottie's KeyframesParser (obfuscated r3.s_2): one keyframe per value read until the reader is done.
package r3;

import java.util.ArrayList;
import java.util.List;
import s3.b_2;
import s3.c_2;

public final class s_2 {
    /**
     * multiDimensional is ignored here, unlike Lottie's KeyframesParser.
     */
    public static <T> List<u3.a_2<T>> a(c_2 reader, h3.i_2 composition, float scale, j0_2<T> parser,
            boolean multiDimensional) throws b_2 {
        List<u3.a_2<T>> keyframes = new ArrayList<>();
        while (reader.b()) {
            keyframes.add(new u3.a_2<>(composition, parser.a(reader, scale)));
        }
        return keyframes;
    }
}
