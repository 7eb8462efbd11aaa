/*
 * Computes growth sizes for arrays. length >> 1 halves and rounds down, so length 10 with needed 3
 * gives 16.
 */
package app.model;

public final class Capacity {
    /**
     * Grows by half plus one, or to needed if that is more; for example 4 and 5 give 7.
     */
    public static int grow(int length, int needed) {
        return Math.max(needed, length + (length >> 1) + 1);
    }
}
