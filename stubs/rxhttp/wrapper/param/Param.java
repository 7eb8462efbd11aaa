// Stand-in for RxHttp's Param: a request's url, method and headers.
package rxhttp.wrapper.param;

import okhttp3.Headers;

public abstract class Param {
    public final String url;
    public final Method method;
    public Headers.Builder headersBuilder;

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }
}
