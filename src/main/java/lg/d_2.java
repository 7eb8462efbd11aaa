package lg;

import okhttp3.RequestBody;

public final class d_2 extends b_2 {
    public RequestBody h;

    public d_2(String url, g_2 method) {
        super(url, method);
    }
}
