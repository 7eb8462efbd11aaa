// Stand-in for AndroidX core's ContextCompat (obfuscated a1.a_2, its color helper d_2): maps onto the served ContextCompat.
package a1;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class a_2 {
    public static final class d_2 {
        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
