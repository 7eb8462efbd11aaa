// Stand-in for an ML Kit action that reports success as a boolean.
package app.model;

public interface FallibleAction {
    boolean execute();
}
