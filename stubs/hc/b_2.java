// Stand-in for ML Kit's TextRecognizer: no model; the recognised text names the script and the image's pixel size.
package hc;

public class b_2 {
    private final nc.a_2 options;

    public b_2(nc.a_2 options) {
        this.options = options;
    }

    public a9.i_2<String> a(fc.a_2 image) {
        return a9.l_2.e(options.script + " text " + image.width + "x" + image.height);
    }
}
