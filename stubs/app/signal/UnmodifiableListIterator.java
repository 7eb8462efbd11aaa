// Stand-in for Guava's UnmodifiableListIterator: a list iterator whose mutators throw.
package app.signal;

import java.util.ListIterator;

/**
 * Unlike Guava's abstract UnmodifiableListIterator, this stub is concrete and wraps a delegate
 * iterator.
 */
public final class UnmodifiableListIterator implements ListIterator<Object> {
    private final ListIterator<?> delegate;

    public UnmodifiableListIterator(ListIterator<?> delegate) {
        this.delegate = delegate;
    }

    public boolean hasNext() { return delegate.hasNext(); }
    public Object next() { return delegate.next(); }
    public boolean hasPrevious() { return delegate.hasPrevious(); }
    public Object previous() { return delegate.previous(); }
    public int nextIndex() { return delegate.nextIndex(); }
    public int previousIndex() { return delegate.previousIndex(); }
    public void remove() { throw new UnsupportedOperationException(); }
    public void set(Object o) { throw new UnsupportedOperationException(); }
    public void add(Object o) { throw new UnsupportedOperationException(); }
}
