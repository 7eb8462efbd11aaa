package ig

import app.await.Awaitable
import app.parse.AbstractParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lg.d_2
import lg.l_2
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The system property "app.baseUrl", when set, replaces the scheme, host and port of every request.
 */
class b_2<T>(private val request: l_2, private val parser: AbstractParser<T>) : Awaitable<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        val param = request.d
        val builder = Request.Builder().url(rebase(param.url.toHttpUrl())).method(param.method.name, (param as? d_2)?.h)
        param.b?.let { builder.headers(it.build()) }
        parser.onParse(client.newCall(builder.build()).execute())
    }

    private fun rebase(url: HttpUrl): HttpUrl {
        val base = System.getProperty("app.baseUrl")?.toHttpUrl() ?: return url
        return url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
    }

    private companion object {
        val client = OkHttpClient()
    }
}
