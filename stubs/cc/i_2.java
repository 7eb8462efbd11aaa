// Stand-in for ML Kit's RemoteModelManagerInterface: a downloaded models, b download, c is-downloaded, d delete.
package cc;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;

public interface i_2 {
    a9.i_2 a();

    a9.i_2 b(RemoteModel model, DownloadConditions conditions);

    a9.i_2<Boolean> c(RemoteModel model);

    a9.i_2 d(RemoteModel model);
}
