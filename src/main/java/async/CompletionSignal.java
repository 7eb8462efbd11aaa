/*
 * fail passes the exception to the inherited d.
 */
package async;

/**
 * Completes its task once; a later complete or fail is ignored.
 */
public final class CompletionSignal<T> extends a9.j_2<T> {
    public void fail(Exception e) {
        d(e);
    }
}
