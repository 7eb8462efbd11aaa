// Stand-in for ML Kit's telemetry sender state (obfuscated app.model.sa_2): the logging client a and the elapsed time b of the last send, -1 before any.
package app.model;

import java.util.concurrent.atomic.AtomicLong;

public final class sa_2 {
    public final Object a;
    public final AtomicLong b = new AtomicLong(-1);

    public sa_2(Object a) {
        this.a = a;
    }
}
