// Stand-in for the AdMob SDK's AdLoader (native ads): a the request builder, b the context, c the loader client.
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    public final i7.r3_2 a;
    public final Context b;
    public final i7.b0_2 c;

    public AdLoader(Context context, i7.b0_2 client, i7.r3_2 requests) {
        a = requests;
        b = context;
        c = client;
    }
}
