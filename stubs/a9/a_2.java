// Stand-in for play-services-tasks' Continuation: maps a finished task to a value.
package a9;

public interface a_2<T, R> {
    R a(i_2<T> task) throws Exception;
}
