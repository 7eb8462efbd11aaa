// Stand-in for an AdMob SDK holder of a closeable resource: e() closes it, x marks it released.
package com.google.android.gms.internal.ads;

import java.io.Closeable;

public final class i2_2 {
    private final Closeable resource;
    public boolean x;

    public i2_2(Closeable resource) {
        this.resource = resource;
    }

    public void e() {
        z_2.a(resource);
    }
}
