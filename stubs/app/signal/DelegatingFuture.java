// Stand-in for Guava's ForwardingListenableFuture: completes as its delegate does.
package app.signal;

public class DelegatingFuture extends ObservableFuture {
    public final ObservableFuture delegate;

    public DelegatingFuture(ObservableFuture delegate) {
        this.delegate = delegate;
        // Cancelling this future does not reach the delegate, unlike Guava's forwarding future,
        // which passes cancel on.
        completeFrom(delegate);
    }
}
