// Stand-in for RxHttp's NoBodyParam: a request without a body.
package rxhttp.wrapper.param;

public final class NoBodyParam extends Param {
    public NoBodyParam(String url, Method method) {
        super(url, method);
    }
}
