/*
 * Starts an ML Kit model download for one row's language and reports its progress through the
 * shared LiveData in ModelStates.
 */
package util

import android.view.View
import androidx.lifecycle.MutableLiveData
import model.LanguageItem
import translate.ModelStates
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager

/**
 * The row's download icon: downloads the language's model, DOWNLOADING until the download ends.
 */
class IconClick(val item: LanguageItem) : View.OnClickListener {
    override fun onClick(v: View) {
        val code = item.language.code
        val state = ModelStates.states.getOrPut(code) { MutableLiveData() }
        // Set before the download starts, so refresh skips this code while the download runs.
        state.value = ModelStates.State.DOWNLOADING
        // DownloadConditions() with its defaults puts no network or charging limit on the
        // download.
        RemoteModelManager.getInstance().b(TranslateRemoteModel::class.java).b(TranslateRemoteModel(code), DownloadConditions()).b {
            state.value = if (it.p()) ModelStates.State.DOWNLOADED else ModelStates.State.NOT_DOWNLOADED
        }
    }
}
