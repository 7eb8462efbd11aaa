// Stand-in for Guava's RegularImmutableMap: keys and values interleaved in one array.
package app.model;

public final class CompactMap {
    public final Object[] keysAndValues;
    public final int size;

    public CompactMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }
}
