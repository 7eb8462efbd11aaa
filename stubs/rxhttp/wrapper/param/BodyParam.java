// Stand-in for RxHttp's BodyParam: a request that carries a body.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public final class BodyParam extends Param {
    public RequestBody requestBody;

    public BodyParam(String url, Method method) {
        super(url, method);
    }
}
