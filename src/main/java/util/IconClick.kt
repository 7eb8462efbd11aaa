package util

import android.view.View
import androidx.lifecycle.MutableLiveData
import model.LanguageItem
import translate.ModelStates

/**
 * The row's download icon: downloads the language's model, DOWNLOADING until the download ends.
 */
class IconClick(val item: LanguageItem) : View.OnClickListener {
    override fun onClick(v: View) {
        val code = item.language.code
        val state = ModelStates.states.getOrPut(code) { MutableLiveData() }
        state.value = ModelStates.State.DOWNLOADING
        ac.d_2.a().b(dc.b_2::class.java).b(dc.b_2(code), ac.b_2()).b {
            state.value = if (it.p()) ModelStates.State.DOWNLOADED else ModelStates.State.NOT_DOWNLOADED
        }
    }
}
