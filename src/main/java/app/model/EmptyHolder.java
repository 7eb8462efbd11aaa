/*
 * Provides a single shared instance of a class that carries no state.
 */
package app.model;

public final class EmptyHolder {
   public static final EmptyHolder instance = new EmptyHolder();
}
