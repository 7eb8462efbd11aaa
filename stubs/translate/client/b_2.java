// Stand-in for ML Kit's model type (obfuscated translate.client.b_2): c(code) gives the type of that language's model.
package translate.client;

public final class b_2 {
    public final String a;

    private b_2(String a) {
        this.a = a;
    }

    public static b_2 c(String code) {
        return new b_2(code);
    }
}
