// Stand-in for ML Kit's translate log event: the stats it carries.
package app.model;

public final class g7_2 {
    public final i1.a_2 a;

    public g7_2(i1.a_2 a) {
        this.a = a;
    }
}
