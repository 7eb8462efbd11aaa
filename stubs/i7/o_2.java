// Stand-in for the AdMob SDK's flag reader (i7.o_2): a(flag) answers the flag's value.
package i7;

public class o_2 {
    public Object a(app.signal.yo flag) {
        return flag.k();
    }
}
