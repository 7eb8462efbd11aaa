// Stand-in for ML Kit's trace factory: g(name) gives the named trace.
package q8;

public final class a_2 {
    public static app.model.qa_2 g(String name) {
        return new app.model.qa_2(name);
    }
}
