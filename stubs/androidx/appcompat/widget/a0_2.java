// Stand-in for ML Kit's language pair builder (merged under an appcompat name): q source, r target.
package androidx.appcompat.widget;

public final class a0_2 {
    public String q;
    public String r;

    public a0_2(int kind) {
    }
}
