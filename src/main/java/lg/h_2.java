package lg;

public final class h_2 extends b_2 {
    public h_2(String url, g_2 method) {
        super(url, method);
    }
}
