// Stand-in for Guava's AsyncCallable.
package app.signal;

public interface AsyncSupplier {
    ObservableFuture call() throws Exception;
}
