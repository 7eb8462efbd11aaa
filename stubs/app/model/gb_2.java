// Stand-in for ML Kit's usage stats record: the day of the date (counted in intervals) and the time taken, into the completion source.
package app.model;

import java.util.Date;

public final class gb_2 implements Runnable {
    private final bc.n_2 logger;
    private final Date date;
    private final long interval;
    private final ea_2 stopwatch;
    private final a9.j_2<Object> result;

    public gb_2(bc.n_2 logger, Date date, long interval, ea_2 stopwatch, a9.j_2<Object> result) {
        this.logger = logger;
        this.date = date;
        this.interval = interval;
        this.stopwatch = stopwatch;
        this.result = result;
    }

    @Override
    public void run() {
        result.b(date.getTime() / interval + ":" + stopwatch.a());
    }
}
