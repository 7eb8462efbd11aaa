/*
 * Orders r_2 values ascending by field b, then ascending by field a, then descending by (d - b) *
 * (c - a).
 */
package app.signal;

import java.util.Comparator;

/**
 * RectAreaComparator - Comparator for rectangles.
 * 
 * Orders rectangles by top edge, then by left edge, then larger area first.
 */
public final class RectAreaComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        com.google.android.gms.internal.ads.r_2 r_2Var = (com.google.android.gms.internal.ads.r_2) obj;
        com.google.android.gms.internal.ads.r_2 r_2Var2 = (com.google.android.gms.internal.ads.r_2) obj2;
        float f = r_2Var.b;
        float f3 = r_2Var2.b;
        if (f < f3) {
            return -1;
        }
        if (f > f3) {
            return 1;
        }
        float f5 = r_2Var.a;
        float f6 = r_2Var2.a;
        if (f5 < f6) {
            return -1;
        }
        if (f5 > f6) {
            return 1;
        }
        // Example: with equal b and a and products 6 and 4, the result is -1, so the first
        // argument sorts first. A NaN makes both comparisons false, so that step counts as equal.
        float f7 = (r_2Var.d - f) * (r_2Var.c - f5);
        float f8 = (r_2Var2.d - f3) * (r_2Var2.c - f6);
        if (f7 > f8) {
            return -1;
        }
        if (f7 < f8) {
            return 1;
        }
        return 0;
    }
}
