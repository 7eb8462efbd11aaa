// Stand-in for play-services-tasks' TaskCompletionSource: a is the task it completes.
package a9;

public class j_2<T> {
    public final y_2<T> a = new y_2<>();

    public boolean b(T value) { return a.finish(value, null, false); }

    public boolean d(Exception e) { return a.finish(null, e, false); }
}
