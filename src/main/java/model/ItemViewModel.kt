/*
 * Observable state of one language row, open so that popup rows can extend it; its fields are
 * public for the generated bindings.
 */
package model

import androidx.databinding.BaseObservable
import je.BaseTranslateViewModel

/**
 * One language row; update() tells the bound views to read it again.
 */
open class ItemViewModel(@JvmField val language: BaseTranslateViewModel.Language) : BaseObservable() {
    @JvmField var translateStatus = BaseTranslateViewModel.TranslateStatus.NOT
    @JvmField var statusIconRotation = 0f
    @JvmField val label = ""
    @JvmField val selected = false

    /**
     * notifyChange makes every bound property read again, not just one field.
     */
    fun update() = notifyChange()
}
