// Stand-in for the AdMob SDK's loader builder factory (i7.m_2).
package i7;

public class m_2 {
    public e0_2 a(String unitId) {
        return new e0_2(unitId);
    }
}
