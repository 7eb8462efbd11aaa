package app.signal;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * ClosingPushbackInputStream - PushbackInputStream that releases its holder's
 * resource when the stream is closed.
 */
public final class ClosingPushbackInputStream extends PushbackInputStream {
    public final StreamHolder holder;
    
    /**
     * Create a new ClosingPushbackInputStream with the given holder.
     * 
     * @param holder Holder whose resource is released on close
     * @param inputStream Input stream to wrap
     */
    public ClosingPushbackInputStream(StreamHolder holder, InputStream inputStream) {
        // The pushback buffer holds one byte. Unreading more than one byte before the next read
        // throws IOException.
        super(inputStream, 1);
        this.holder = holder;
    }
    
    @Override
    public synchronized void close() throws IOException {
        // Release the holder's resource before closing the stream
        com.google.android.gms.internal.ads.z_2.a(holder.resource);
        
        // Then close the underlying stream
        super.close();
    }
}
