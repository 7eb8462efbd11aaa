// Stand-in for ML Kit's TranslateRemoteModel: the downloadable model of one language (e its code).
package dc;

public final class b_2 extends ac.c_2 {
    public final String e;

    public b_2(String e) {
        this.e = e;
    }

    /** The model's name, such as "en_de". */
    public String b() {
        return translate.client.ModelNames.modelName(e);
    }
}
