// Stand-in for guava's Stopwatch as ML Kit carries it: c() starts it, a() the milliseconds since.
package app.model;

import android.os.SystemClock;

public final class ea_2 {
    private long start;

    public void c() {
        // A second start restarts silently, while Guava's start throws.
        start = SystemClock.elapsedRealtime();
    }

    public long a() {
        return SystemClock.elapsedRealtime() - start;
    }
}
