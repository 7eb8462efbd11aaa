// Stand-in for RxHttp's request wrapper: holds the request's param.
package rxhttp;

import rxhttp.wrapper.param.Param;

public class RxHttp {
    public final Param param;

    public RxHttp(Param param) {
        this.param = param;
    }
}
