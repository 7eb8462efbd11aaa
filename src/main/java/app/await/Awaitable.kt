/*
 * Gives suspending access to a value of type T.
 */
package app.await

interface Awaitable<T> {
    suspend fun await(): T
}
