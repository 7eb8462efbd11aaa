/*
 * Per-language LiveData of model download state, shared by refresh here and by IconClick's
 * downloads. Each State carries the TranslateStatus the rows display.
 */
package translate

import androidx.lifecycle.MutableLiveData
import je.BaseTranslateViewModel.TranslateStatus
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.common.model.RemoteModelManager

/**
 * The model state of each language code, as the language rows show it.
 */
object ModelStates {
    enum class State(val status: TranslateStatus) {
        DOWNLOADED(TranslateStatus.DONE),
        DOWNLOADING(TranslateStatus.ING),
        NOT_DOWNLOADED(TranslateStatus.NOT),
    }

    /**
     * One LiveData per code, created by whichever of refresh or IconClick touches that code first.
     */
    val states = HashMap<String, MutableLiveData<State>>()

    /**
     * Asks the model manager whether the model is on disk; a running download keeps its state.
     */
    fun refresh(lang: String) {
        val state = states.getOrPut(lang) { MutableLiveData() }
        if (state.value == State.DOWNLOADING) return
        RemoteModelManager.getInstance().b(TranslateRemoteModel::class.java).c(TranslateRemoteModel(lang)).b {
            // Checked again in the callback, because a download may have started while the query
            // ran.
            if (state.value != State.DOWNLOADING) {
                state.value = if (it.p() && it.m() == true) State.DOWNLOADED else State.NOT_DOWNLOADED
            }
        }
    }
}
