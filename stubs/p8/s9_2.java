// Stand-in for ML Kit's direct executor: b() runs each task on the calling thread.
package p8;

import java.util.concurrent.Executor;

public final class s9_2 {
    public static Executor b() {
        return Runnable::run;
    }
}
