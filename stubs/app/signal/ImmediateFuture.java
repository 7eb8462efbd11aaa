// Stand-in for Guava's ImmediateSuccessfulFuture: a future done with the given value.
package app.signal;

public final class ImmediateFuture extends ObservableFuture {
    public static final ImmediateFuture NULL_FUTURE = new ImmediateFuture(null);

    public ImmediateFuture(Object value) {
        complete(value);
    }
}
