/*
 * Makes any hashing or equality check on an instance throw NullPointerException.
 */
package app.model;

public final class Identity {
   @Override
   public final int hashCode() {
      throw null;
   }

   @Override
   public final boolean equals(Object obj) {
      throw null;
   }
}
