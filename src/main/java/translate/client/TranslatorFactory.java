/*
 * Builds a ModelDownloadManager for one TranslateRemoteModel, takes the language pair from the
 * model's b() name, and wires in the shared executor, downloader, metrics and the system
 * DownloadManager. Each call makes fresh objects; only the injected fields are shared between
 * managers.
 */
package translate.client;

import android.app.DownloadManager;
import android.content.Context;


import app.model.j9_2;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

public final class TranslatorFactory {
    public final Context context;
    public final r_2 settings;
    public final c_2 config;
    public final bc.h_2 taskExecutor;
    public final cc.c_2 downloader;
    public final bc.n_2 metrics;

    public final ModelDownloadManager createTranslator(TranslateRemoteModel modelOptions) {
        r_2 settings = this.settings;
        // b() must contain "_". The first two parts become source and target, so "en_de" gives
        // "en" and "de". Without "_", reading index 1 throws.
        String[] modelStrings = modelOptions.b().split("_");
        LanguagePair builder = new LanguagePair(10);
        // Parts after the second are ignored, so "en_de_x" still yields en and de.
        builder.source = modelStrings[0];
        builder.target = modelStrings[1];
        j9_2 modelConfig = new j9_2(builder);
        // modelSource is passed both to the manager and to the s_2 built around it, so both see
        // the same settings and language pair.
        i1.a_2 modelSource = new i1.a_2(settings.a, settings.b, modelConfig);
        // The executor and downloader go both to cc.g_2 and straight to the manager, so both use
        // the same instances.
        return new ModelDownloadManager(this.context,
                new cc.g_2(this.taskExecutor, modelOptions, null, this.downloader, new d_2(this.taskExecutor, b_2.c(modelOptions.e))),
                modelOptions, this.config, modelSource,
                new s_2(modelSource),
                (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE),
                this.downloader, this.metrics, new h_2());
    }

    public TranslatorFactory(bc.h_2 taskExecutor, Context context, r_2 components, c_2 config, cc.c_2 downloader, bc.n_2 metrics) {
        this.taskExecutor = taskExecutor;
        this.context = context;
        this.settings = components;
        this.config = config;
        this.downloader = downloader;
        this.metrics = metrics;
    }
}
