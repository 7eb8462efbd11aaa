// Stand-in for play-services-tasks' OnSuccessListener.
package a9;

public interface f_2<T> {
    void c(T result);
}
