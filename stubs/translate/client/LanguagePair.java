// Stand-in for ML Kit's language pair builder: the source and target language codes.
package translate.client;

public final class LanguagePair {
    public String source;
    public String target;

    public LanguagePair(int kind) {
    }
}
