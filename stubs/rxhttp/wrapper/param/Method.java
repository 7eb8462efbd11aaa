// Stand-in for RxHttp's Method: the request methods the app sends.
package rxhttp.wrapper.param;

public enum Method {
    GET,
    POST
}
