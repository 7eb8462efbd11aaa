// Stand-in for Lottie's Utils.dpScale (obfuscated t3.g_2.c): the display density.
package t3;

import android.content.res.Resources;

public final class g_2 {
    public static float c() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
