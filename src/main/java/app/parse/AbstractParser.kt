/*
 * use closes the response on every path, including the throw for a failed status.
 */
package app.parse

import okhttp3.Response
import java.io.IOException

/**
 * A status outside 2xx throws; otherwise the body text is the result.
 */
abstract class AbstractParser<T> {
    @Suppress("UNCHECKED_CAST")
    open fun onParse(response: Response): T = response.use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
        it.body!!.string() as T
    }
}
