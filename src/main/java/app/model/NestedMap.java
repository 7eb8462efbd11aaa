/*
 * Models an object-like value as a table of string-keyed slots, with equality and hashing
 * delegated to that table and typed lookups for child values.
 */
package app.model;

public final class NestedMap extends AbstractValue {
   public final EntryTable entries = new EntryTable();

   @Override
   public final int hashCode() {
      return this.entries.hashCode();
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof NestedMap)) {
         return false;
      } else {
         return ((NestedMap)object).entries.equals(this.entries);
      }
   }

   /**
    * Returns null for a missing key; a slot holding a non-scalar value throws ClassCastException.
    */
   public final ScalarValue getValue(String key) {
      Slot slot = this.entries.find(key);
      return (ScalarValue)(slot != null ? slot.value : null);
   }

   /**
    * Does the same lookup as getValue, but casts the slot value to NestedMap.
    */
   public final NestedMap getObject(String key) {
      Slot slot = this.entries.find(key);
      return (NestedMap)(slot != null ? slot.value : null);
   }

   /**
    * Counts a key as present whenever its slot exists, even if that slot holds null.
    */
   public final boolean hasKey(String key) {
      Slot slot = this.entries.find(key);
      return slot != null;
   }
}
