// Stand-in for guava's ImmutableList as ML Kit carries it: s is its size.
package q8;

import java.util.AbstractList;

public abstract class e_2<E> extends AbstractList<E> {
    public final int s;

    protected e_2(int s) {
        this.s = s;
    }

    @Override
    public int size() {
        return s;
    }
}
