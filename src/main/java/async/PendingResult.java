/*
 * The only query the download steps need: whether the work was canceled.
 */
package async;

/**
 * A pending result as the model download steps see it; the task stand-in (a9.i_2) is one.
 */
public interface PendingResult {
    boolean isCanceled();
}
