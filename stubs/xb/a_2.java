// Stand-in for ML Kit's MlKitException: a message with an error code.
package xb;

public class a_2 extends Exception {
    public final int p;

    public a_2(String message, int p) {
        super(message);
        this.p = p;
    }
}
