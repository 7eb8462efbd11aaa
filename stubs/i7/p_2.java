// Stand-in for the AdMob SDK's client settings holder (i7.p_2): d.c reads flags.
package i7;

public class p_2 {
    public static final p_2 d = new p_2();
    public final o_2 c = new o_2();
}
