/*
 * Routes a recognition outcome to the translator model by mode: only mode 0 acts on a text result
 * and only mode 1 acts on a failure, so every other mode ignores both.
 */
package viewmodel

import je.TranslatorViewModel

/** Recognition outcome: 0 puts the recognised text into the input and translates it, 1 reports the failure. */
class RecognitionListener(private val model: TranslatorViewModel, private val mode: Int) :
    a9.f_2<String>, a9.e_2 {
    override fun c(result: String) {
        if (mode != 0) return
        model.inputText.value = result
        // The recognised text is stored as input before translateCurrent(false) runs.
        model.translateCurrent(false)
    }

    override fun d(e: Exception) {
        if (mode == 1) model.showError(e)
    }
}
