/*
 * Presents a CompactMap as a read-only list of key-value entries, creating each entry on demand
 * from the map's array.
 */
package app.model;

import checks.Preconditions;
import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryView extends EntryList {
   public final CompactMap backing;

   @Override
   public int size() {
      return this.backing.size;
   }

   @Override
   public Object get(int index) {
      // Rejects any index outside 0 to size minus 1 before the array is read.
      Preconditions.checkElementIndex(index, this.backing.size, "index");
      CompactMap map = this.backing;
      // Keys and values are stored interleaved in one array.
      int keyIndex = index + index;
      Object key = map.keysAndValues[keyIndex];
      // A null key or value throws NullPointerException rather than producing an entry.
      Objects.requireNonNull(key);
      Object value = map.keysAndValues[keyIndex + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry(key, value);
   }

   public ImmutableEntryView(CompactMap backing) {
      this.backing = backing;
   }
}
