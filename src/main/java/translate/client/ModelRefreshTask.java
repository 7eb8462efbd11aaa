/*
 * Runnable that calls d() on the held ModelDownloadManager; kind is stored, but every value, 0 or
 * otherwise, leads to the same single call.
 */
package translate.client;

public final class ModelRefreshTask implements Runnable {
    public final ModelDownloadManager manager;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                manager.d();
                return;
            default:
                manager.d();
        }
    }

    public ModelRefreshTask(ModelDownloadManager translator, int i) {
        kind = i;
        switch (kind) {
            case 0:
                manager = translator;
                return;
            default:
                manager = translator;
        }
    }
}
