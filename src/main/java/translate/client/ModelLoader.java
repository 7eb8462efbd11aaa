/*
 * Holds one model's loading state and refuses to load unless a model file exists.
 */
package translate.client;

public final class ModelLoader {
    public static final e2.a_2 logger = new e2.a_2("TranslateModelLoader", "");
    public final ModelDownloadManager model;
    public final ModelLoaders options;

    public a9.i_2 modelTask;
    public a9.m_2 modelInfo;
    public final DownloadCoordinator downloader;
    public async.CancelSource cancellation;
    public async.PendingResult activeDownload;

    /**
     * Logs, then throws xb.a_2 with code 13, when model.f() is false.
     */
    public final void ensureModelExists() throws xb.a_2 {
        if (!model.f()) {
            logger.e("TranslateModelLoader", "No existing model file");
            throw new xb.a_2("No existing model file", 13);
        }
    }

    public ModelLoader(ModelDownloadManager model, ModelLoaders options) {
        this.model = model;
        this.options = options;
        // downloader and model refer to the same ModelDownloadManager.
        this.downloader = model;
    }
}
