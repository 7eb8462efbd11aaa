/*
 * Each emitted value calls show or dismiss on screen.lazyViewModel without checking the popup's
 * current state.
 */
package app.state

import androidx.lifecycle.Observer
import app.ui.screen.BaseTranslateScreen

/**
 * Shows the screen's loading popup while a translation runs and dismisses it after.
 */
class StateObserver(val screen: BaseTranslateScreen<*, *>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) screen.lazyViewModel.show() else screen.lazyViewModel.dismiss()
    }
}
