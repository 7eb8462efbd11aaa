// Stand-in for RxHttp's OkResponseParser.
package rxhttp.wrapper.parse

import app.parse.AbstractParser
import okhttp3.Response

/**
 * Hands back the response itself, whatever its status.
 */
class OkResponseParser : AbstractParser<Response>() {
    override fun onParse(response: Response) = response
}
