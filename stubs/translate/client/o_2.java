// Stand-in for an ML Kit translation failure (obfuscated translate.client.o_2) carrying its error code p.
package translate.client;

public final class o_2 extends Exception {
    public final int p;

    public o_2(String message, int p) {
        super(message);
        this.p = p;
    }
}
