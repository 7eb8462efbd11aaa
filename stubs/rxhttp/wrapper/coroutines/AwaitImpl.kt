// Stand-in for RxHttp's AwaitImpl: sends the request with OkHttp and parses the response.
package rxhttp.wrapper.coroutines

import app.await.Awaitable
import app.parse.AbstractParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import rxhttp.RxHttp
import rxhttp.wrapper.param.BodyParam

/**
 * The system property "app.baseUrl", when set, replaces the scheme, host and port of every request.
 */
class AwaitImpl<T>(private val request: RxHttp, private val parser: AbstractParser<T>) : Awaitable<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        val param = request.param
        val builder = Request.Builder().url(rebase(param.url.toHttpUrl())).method(param.method.name, (param as? BodyParam)?.requestBody)
        param.headersBuilder?.let { builder.headers(it.build()) }
        // Blocking execute(), so cancelling the coroutine leaves the call running, unlike RxHttp,
        // which cancels the call.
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
