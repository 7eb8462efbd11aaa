package lg;

public final class k_2 extends l_2 {
    public k_2(d_2 d) {
        super(d);
    }
}
