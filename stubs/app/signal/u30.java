// Stand-in for the AdMob SDK's background executors (app.signal.u30): b runs loads off the main thread.
package app.signal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class u30 {
    public static final Executor b = Executors.newCachedThreadPool();
}
