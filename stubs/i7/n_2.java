// Stand-in for the AdMob SDK's client holder (i7.n_2): f.b is the loader builder factory.
package i7;

public class n_2 {
    public static final n_2 f = new n_2();
    public final m_2 b = new m_2();
}
