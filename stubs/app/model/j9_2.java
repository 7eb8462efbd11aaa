// Stand-in for ML Kit's language pair of a log event.
package app.model;

public final class j9_2 {
    public final translate.client.LanguagePair a;

    public j9_2(translate.client.LanguagePair a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a.source + "->" + a.target;
    }
}
