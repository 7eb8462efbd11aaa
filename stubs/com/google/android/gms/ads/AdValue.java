// Stand-in for the AdMob SDK's AdValue: p precision type, q currency code, r value in micros.
package com.google.android.gms.ads;

public class AdValue {
    public final int p;
    public final String q;
    public final long r;

    public AdValue(int precision, String currency, long micros) {
        p = precision;
        q = currency;
        r = micros;
    }
}
