/*
 * Re-awaits a source until it succeeds, waiting delayMillis between attempts while retries remain
 * and shouldRetry accepts the failure.
 */
package app.await

import kotlinx.coroutines.delay

class RetryingTransform<T>(
	private var retriesLeft: Long, private val source: Awaitable<T>, private val shouldRetry: suspend (Throwable) -> Boolean, private val delayMillis: Long
) : Awaitable<T> {
	override suspend fun await(): T {
		while (true) {
			try {
				return source.await()
			} catch (throwable: Throwable) {
				// The count from before this failure decides whether another attempt is made
				val retriesBefore = retriesLeft
				// Long.MAX_VALUE means unlimited and is never lowered. With 2 retries, the source
				// runs at most three times, and the count carries over between await calls.
				if (retriesBefore != Long.MAX_VALUE) retriesLeft = retriesBefore - 1
				val shouldRetryNow = shouldRetry(throwable)
				if (retriesBefore > 0 && shouldRetryNow) delay(delayMillis)
				else throw throwable
			}
		}
	}
}
