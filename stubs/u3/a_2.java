// Stand-in for Lottie's Keyframe (obfuscated u3.a_2): a value within a composition.
package u3;

public final class a_2<T> {
    public final h3.i_2 composition;
    public final T value;

    public a_2(h3.i_2 composition, T value) {
        this.composition = composition;
        this.value = value;
    }
}
