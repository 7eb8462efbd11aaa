/*
 * Wraps the array it is given without copying it. AbstractList provides iteration and rejects add
 * and set.
 */
package app.model;

import java.util.AbstractList;

/**
 * An unmodifiable list over the first size items of an array.
 */
public final class FixedList<E> extends AbstractList<E> {
    public final int size;
    private final Object[] items;

    public FixedList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        // The bounds check uses size, not the array length, so slots past size stay hidden. For
        // example, size 2 over a 5-slot array rejects index 2.
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return (E) items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
