/*
 * A callback that receives the pending result and returns any Object.
 */
package async;

/**
 * One step run on a pending result; its return value is the step's outcome.
 */
public interface ResultStep {
    Object proceed(PendingResult task);
}
