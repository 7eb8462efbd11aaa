/*
 * Base type for a serializable value that may or may not be present.
 */
package app.model;

import java.io.Serializable;

public abstract class Optional implements Serializable {
   public abstract boolean isPresent();
}
