// Stand-in for the AdMob SDK's IOUtils.closeQuietly: closes a resource and ignores failures.
package com.google.android.gms.internal.ads;

import java.io.Closeable;
import java.io.IOException;

public final class z_2 {
    public static void a(Closeable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (IOException ignored) {
        }
    }
}
