/*
 * Combines Callback and Function over R into one type without members.
 */
package app.function

interface ContinuationCallback<R>: Callback<R>, Function<R>
