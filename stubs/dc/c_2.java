// Stand-in for ML Kit's Translator: a translates a text, close releases it.
package dc;

public interface c_2 {
    a9.i_2<String> a(String text);

    void close();
}
