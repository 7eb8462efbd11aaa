// Stand-in for the AdMob SDK's client settings singleton (com.google.android.gms.ads.internal.client.c_2).
package com.google.android.gms.ads.internal.client;

public class c_2 {
    private static c_2 instance;

    public static synchronized c_2 a() {
        if (instance == null) instance = new c_2();
        return instance;
    }
}
