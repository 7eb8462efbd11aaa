// Stand-in for ML Kit's TextRecognizerOptions (Latin script); the other scripts' options extend it.
package nc;

public class a_2 {
    public static final a_2 c = new a_2("Latin");
    public final String script;

    public a_2(String script) {
        this.script = script;
    }
}
