// Stand-in for ML Kit's log error codes (obfuscated app.model.n7_2), p being the code's number.
package app.model;

public enum n7_2 {
    NO_ERROR(0),
    UNKNOWN_ERROR(1);

    public final int p;

    n7_2(int p) {
        this.p = p;
    }
}
