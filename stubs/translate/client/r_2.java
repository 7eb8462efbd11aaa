// Stand-in for ML Kit's translator component settings (obfuscated translate.client.r_2): a and b, the names its event logger is made with.
package translate.client;

public final class r_2 {
    public final String a;
    public final String b;

    public r_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
