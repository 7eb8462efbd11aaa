package lg;

import okhttp3.Headers;

public abstract class b_2 {
    public final String url;
    public final g_2 method;
    public Headers.Builder b;

    protected b_2(String url, g_2 method) {
        this.url = url;
        this.method = method;
    }
}
