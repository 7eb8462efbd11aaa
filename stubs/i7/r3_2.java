// Stand-in for the AdMob SDK's request converter (i7.r3_2): the placeholder loader takes the request as built.
package i7;

import android.content.Context;

public class r3_2 {
    public static final r3_2 a = new r3_2();

    public i2_2 a(Context context, i2_2 request) {
        return request;
    }
}
