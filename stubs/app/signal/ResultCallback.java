// Stand-in for Guava's FutureCallback.
package app.signal;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
