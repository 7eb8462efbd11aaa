/*
 * cancel() calls the inherited b() and adds nothing else.
 */
package async;

public final class CancelSource extends a9.m_2 {
    public void cancel() {
        b();
    }
}
