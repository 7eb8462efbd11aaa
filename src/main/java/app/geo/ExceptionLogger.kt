/*
 * A coroutine exception handler that takes its context key from the caller and silently discards
 * every exception it is given.
 */
package app.geo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionLogger(
  key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(
    context: CoroutineContext,
    exception: Throwable
  ) {}
}
