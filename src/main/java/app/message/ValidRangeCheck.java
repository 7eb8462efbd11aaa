/*
 * Verifier that accepts only 0 and 1; for example, 2 or -1 returns false.
 */
package app.message;

public final class ValidRangeCheck implements ValueVerifier {

    public static final ValueVerifier defaultCheck = new ValidRangeCheck();

    @Override
    public final boolean isInRange(int x) {
        if (x == 0 || x == 1) {
            return true;
        }
        return false;
    }
}
