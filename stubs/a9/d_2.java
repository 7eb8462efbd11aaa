// Stand-in for play-services-tasks' OnCompleteListener.
package a9;

public interface d_2<T> {
    void h(i_2<T> task);
}
