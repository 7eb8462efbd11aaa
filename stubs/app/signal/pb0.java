// Stand-in for an AdMob SDK task whose release ReleaseTask runs: p holds the resource holder d.
package app.signal;

import com.google.android.gms.internal.ads.i2_2;

public final class pb0 {
    public final Owner p;

    public pb0(Owner p) {
        this.p = p;
    }

    public static final class Owner {
        public final i2_2 d;

        public Owner(i2_2 d) {
            this.d = d;
        }
    }
}
