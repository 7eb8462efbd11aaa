// Stand-in for ML Kit's per-translator stats (obfuscated translate.client.s_2) over its event logger a.
package translate.client;

public final class s_2 {
    public final i1.a_2 a;

    public s_2(i1.a_2 a) {
        this.a = a;
    }
}
