/*
 * Wraps a single reference known to be present, deriving equality, hashing and text from that
 * reference.
 */
package app.model;

import app.util2.TextBuilder;
import javax.annotation.CheckForNull;

public final class OptionalPresent extends Optional {
   public final Object reference;

   @Override
   public boolean isPresent() {
      return true;
   }

   @Override
   public boolean equals(@CheckForNull Object object) {
      // Only another OptionalPresent can be equal, and the comparison uses the wrapped reference's
      // equals.
      if (object instanceof OptionalPresent) {
         OptionalPresent other = (OptionalPresent)object;
         return this.reference.equals(other.reference);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Adds a fixed offset to the reference's own hash.
      return this.reference.hashCode() + 1502476572;
   }

   @Override
   public String toString() {
      String text = this.reference.toString();
      // The buffer is sized for the text plus the 12-character prefix and the closing parenthesis,
      // so the text abc needs 16 characters.
      return TextBuilder.appendAll(new StringBuilder(text.length() + 13), "Optional.of(", text, ")");
   }

   public OptionalPresent(Object reference) {
      this.reference = reference;
   }
}
