// Stand-in for Lottie's IntegerParser (obfuscated r3.p_2).
package r3;

public final class p_2 {
    public static final j0_2<Integer> a = (reader, scale) -> (int) Math.round(reader.a() * scale);
}
