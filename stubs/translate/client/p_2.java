// Stand-in for an ML Kit translation failure (obfuscated translate.client.p_2) carrying its error code p.
package translate.client;

public final class p_2 extends Exception {
    public final int p;

    public p_2(String message, int p) {
        super(message);
        this.p = p;
    }
}
