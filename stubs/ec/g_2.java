// Stand-in for ML Kit's translator close action: runs the app's ReleaseTask for the translator.
package ec;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import translate.client.ReleaseTask;

public final class g_2 implements Runnable {
    private final TranslatorImpl translator;

    public g_2(TranslatorImpl translator) {
        this.translator = translator;
    }

    @Override
    public void run() {
        new ReleaseTask(translator).run();
    }
}
