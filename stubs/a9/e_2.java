// Stand-in for play-services-tasks' OnFailureListener.
package a9;

public interface e_2 {
    void d(Exception e);
}
