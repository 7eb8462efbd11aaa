/*
 * Builds the translate loading popup for BaseTranslateScreen's lazy field. The PopupInfo turns off
 * dismissal on outside touch, so a tap elsewhere does not close the popup while loading.
 */
package app.ui.screen

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.galvodex.powerfultool.view.TranslateLoadingV

class TranslateLoadingViewFactory(private val screen: BaseTranslateScreen<*, *>) : () -> BasePopupView {
    override fun invoke(): BasePopupView {
        val config = PopupInfo()
        config.isDismissOnTouchOutside = false
        val loadingPopup = TranslateLoadingV(screen)
        loadingPopup.popupInfo = config
        return loadingPopup
    }
}
