// Stand-in for Lottie's FloatParser (obfuscated r3.j_2).
package r3;

public final class j_2 {
    public static final j0_2<Float> a = (reader, scale) -> (float) (reader.a() * scale);
}
