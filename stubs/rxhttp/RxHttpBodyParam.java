// Stand-in for RxHttp's RxHttpBodyParam: the wrapper of a request with a body.
package rxhttp;

import rxhttp.wrapper.param.BodyParam;

public final class RxHttpBodyParam extends RxHttp {
    public RxHttpBodyParam(BodyParam param) {
        super(param);
    }
}
