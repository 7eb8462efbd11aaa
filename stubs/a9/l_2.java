// Stand-in for play-services-tasks' Tasks: d forException, e forResult, f whenAll.
package a9;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

public final class l_2 {
    public static <T> i_2<T> d(Exception e) {
        y_2<T> task = new y_2<>();
        task.finish(null, e, false);
        return task;
    }

    public static <T> i_2<T> e(T value) {
        y_2<T> task = new y_2<>();
        task.finish(value, null, false);
        return task;
    }

    public static i_2<Void> f(Collection<? extends i_2<?>> tasks) {
        y_2<Void> all = new y_2<>();
        AtomicInteger left = new AtomicInteger(tasks.size());
        if (tasks.isEmpty()) all.finish(null, null, false);
        for (i_2<?> task : tasks) {
            task.whenDone(Runnable::run, () -> {
                if (left.decrementAndGet() > 0) return;
                Exception error = null;
                boolean canceled = false;
                // The first failure passes through unchanged, while Play services' whenAll fails
                // with an ExecutionException that counts the failed tasks and wraps the first.
                for (i_2<?> t : tasks) {
                    if (error == null) error = t.l();
                    canceled |= t.isCanceled();
                }
                all.finish(null, error, canceled);
            });
        }
        return all;
    }
}
