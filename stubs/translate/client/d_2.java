// Stand-in for ML Kit's model file helper (obfuscated translate.client.d_2): the context a and the model type b it works for.
package translate.client;

public final class d_2 {
    public final bc.h_2 a;
    public final b_2 b;

    public d_2(bc.h_2 a, b_2 b) {
        this.a = a;
        this.b = b;
    }
}
