package app.util

import java.net.HttpURLConnection

/**
 * Holds one connection so invoking this object drops it on demand.
 */
class DisconnectCoroutine(
  private val connection: HttpURLConnection
) {
  operator fun invoke() { // Close socket if possible.
    connection.disconnect()
  }
}
