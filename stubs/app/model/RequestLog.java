// Stand-in for ML Kit's network request log: start and end times, the error, and a tally of errors.
package app.model;

import android.os.SystemClock;
import java.util.EnumMap;
import java.util.Map;

public final class RequestLog {
    public final ErrorTally errors = new ErrorTally();
    public long startMillis;
    public long endMillis;
    public RpcError error;

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void finish() {
        endMillis = SystemClock.elapsedRealtime();
    }

    public void setError(RpcError error) {
        this.error = error;
    }

    public static final class ErrorTally {
        public final Map<RpcError, Integer> counts = new EnumMap<>(RpcError.class);

        public synchronized void record(RpcError error) {
            counts.merge(error, 1, Integer::sum);
        }
    }
}
