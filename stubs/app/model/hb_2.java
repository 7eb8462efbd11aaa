// Stand-in for ML Kit's stats intervals: m is one day in milliseconds.
package app.model;

public final class hb_2 {
    public static final long m = 86_400_000L;
}
