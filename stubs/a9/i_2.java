// Stand-in for play-services-tasks' Task (obfuscated a9.i_2): completes once; continuations and listeners run on their executors.
package a9;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public abstract class i_2<T> implements async.PendingResult {
    private boolean done, canceled;
    private T result;
    private Exception error;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    boolean finish(T value, Exception e, boolean cancel) {
        ArrayList<Runnable> run;
        synchronized (this) {
            if (done) return false;
            done = true;
            result = value;
            error = e;
            canceled = cancel;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    void whenDone(Executor executor, Runnable action) {
        synchronized (this) {
            if (!done) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    void forward(y_2<T> to) {
        whenDone(Runnable::run, () -> to.finish(result, error, canceled));
    }

    public synchronized boolean isCanceled() { return canceled; }

    public synchronized boolean p() { return done && !canceled && error == null; }

    public synchronized T m() {
        if (canceled) throw new CancellationException();
        // A failed task throws a plain RuntimeException wrapping the error in this stub, whereas
        // Play services' Task.getResult throws RuntimeExecutionException.
        if (error != null) throw new RuntimeException(error);
        if (!done) throw new IllegalStateException("Task is not yet complete");
        return result;
    }

    public synchronized Exception l() { return error; }

    public i_2<T> b(d_2<T> listener) {
        whenDone(k_2.a, () -> listener.h(this));
        return this;
    }

    public i_2<T> f(f_2<? super T> listener) {
        whenDone(k_2.a, () -> {
            if (p()) listener.c(result);
        });
        return this;
    }

    public i_2<T> d(e_2 listener) {
        whenDone(k_2.a, () -> {
            if (error != null) listener.d(error);
        });
        return this;
    }

    public <R> i_2<R> i(Executor executor, a_2<T, R> continuation) {
        y_2<R> next = new y_2<>();
        whenDone(executor, () -> {
            try {
                next.finish(continuation.a(this), null, false);
            } catch (Exception e) {
                next.finish(null, e, false);
            }
        });
        return next;
    }

    public <R> i_2<R> h(a_2<T, R> continuation) { return i(k_2.a, continuation); }

    public <R> i_2<R> k(Executor executor, a_2<T, i_2<R>> continuation) {
        y_2<R> next = new y_2<>();
        whenDone(executor, () -> {
            try {
                continuation.a(this).forward(next);
            } catch (Exception e) {
                next.finish(null, e, false);
            }
        });
        return next;
    }

    public <R> i_2<R> j(h_2<T, R> continuation) {
        y_2<R> next = new y_2<>();
        whenDone(k_2.a, () -> {
            if (!p()) {
                next.finish(null, error, canceled);
                return;
            }
            try {
                continuation.a(result).forward(next);
            } catch (Exception e) {
                next.finish(null, e, false);
            }
        });
        return next;
    }
}
