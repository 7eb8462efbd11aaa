// Stand-in for ML Kit's TranslateLanguage internals: the fixed list of language codes the stand-in offers.
package dc;

import java.util.List;

public final class a_2 {
    private static final String[] CODES = {"af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en",
            "eo", "es", "et", "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
            "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq",
            "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"};

    /** The code itself when it is offered, otherwise null. */
    public static String a(String code) {
        return b().contains(code) ? code : null;
    }

    public static List<String> b() {
        return new app.model.wb_2<>(CODES);
    }
}
