// Stand-in for the AdMob SDK's fallback loader (i7.v2_2), used when no loader could be built: a load only reports.
package i7;

public class v2_2 implements b0_2 {
    private final w2_2 reporter;

    public v2_2(w2_2 reporter) {
        this.reporter = reporter;
    }

    @Override
    public void f3(i2_2 request) {
        reporter.a();
    }
}
