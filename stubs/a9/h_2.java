// Stand-in for play-services-tasks' SuccessContinuation: maps a successful result to a next task.
package a9;

public interface h_2<T, R> {
    i_2<R> a(T result) throws Exception;
}
