package lg;

public class l_2 {
    public final b_2 d;

    public l_2(b_2 d) {
        this.d = d;
    }
}
