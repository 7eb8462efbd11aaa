// Stand-in for ML Kit's remote model download manager as the translator factory builds it; the app's DownloadCoordinator does the work.
package cc;

import com.google.mlkit.nl.translate.TranslateRemoteModel;

public final class g_2 {
    public g_2(bc.h_2 context, TranslateRemoteModel model, Object unused, c_2 catalog, translate.client.d_2 files) {
    }
}
