package mg

import app.parse.AbstractParser
import okhttp3.Response

/**
 * Hands back the response itself, whatever its status.
 */
class a_2 : AbstractParser<Response>() {
    override fun onParse(response: Response) = response
}
