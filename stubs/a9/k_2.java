// Stand-in for play-services-tasks' TaskExecutors: a runs on the main thread.
package a9;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
