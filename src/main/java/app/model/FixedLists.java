/*
 * A factory for FixedList that shares the given array instead of copying it.
 */
package app.model;

public final class FixedLists {
    public static <E> FixedList<E> wrap(Object[] items, int count) {
        return new FixedList<>(items, count);
    }
}
