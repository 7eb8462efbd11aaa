// Stand-in for Guava's AsyncFunction.
package app.signal;

public interface AsyncTransformer {
    ObservableFuture apply(Object input) throws Exception;
}
