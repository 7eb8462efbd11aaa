// Stand-in for guava's RegularImmutableList as ML Kit carries it: a list over an array.
package app.model;

public final class wb_2<E> extends q8.e_2<E> {
    private final E[] items;

    public wb_2(E[] items) {
        super(items.length);
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items[index];
    }
}
