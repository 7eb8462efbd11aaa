// Stand-in for the AdMob SDK's holder of a stream's underlying resource.
package app.signal;

import java.io.Closeable;

public final class StreamHolder {
    public final Closeable resource;

    public StreamHolder(Closeable resource) {
        this.resource = resource;
    }
}
