// Stand-in for the AdMob SDK's background load task (s_2): runs the loader's request.
package com.google.android.gms.ads;

import android.os.RemoteException;

public class s_2 implements Runnable {
    private final AdLoader loader;
    private final i7.i2_2 request;

    public s_2(AdLoader loader, i7.i2_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.f3(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            app.signal.a40.e("Failed to load ad.", e);
        }
    }
}
