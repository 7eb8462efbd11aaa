/*
 * Adds Awaitable extensions that turn failures into null after onError, or wrap the source in a
 * RetryingTransform.
 */
package app.await

suspend fun <T> Awaitable<T>.tryAwait(onError: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (throwable: Throwable) {
    onError?.invoke(throwable)
    null
}

fun <T> Awaitable<T>.retry(
    times: Long = Long.MAX_VALUE, delayMillis: Long = 0, shouldRetry: suspend (Throwable) -> Boolean = { true }
) = RetryingTransform(times, this, shouldRetry, delayMillis)
