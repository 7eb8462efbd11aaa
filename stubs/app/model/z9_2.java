// Stand-in for ML Kit's named latency counters (obfuscated app.model.z9_2): c(name) gives the counter, a(ms) records a duration.
package app.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class z9_2 {
    private static final Map<String, z9_2> counters = new ConcurrentHashMap<>();
    public final String name;
    public long count;
    public long totalMillis;

    private z9_2(String name) {
        this.name = name;
    }

    public static z9_2 c(String name) {
        return counters.computeIfAbsent(name, z9_2::new);
    }

    public synchronized void a(long millis) {
        count++;
        totalMillis += millis;
    }
}
