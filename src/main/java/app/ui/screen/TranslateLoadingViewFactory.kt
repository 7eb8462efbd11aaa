package app.ui.screen

import ad.d_2
import com.lxj.xpopup.core.BasePopupView
import com.galvodex.powerfultool.view.TranslateLoadingV

class TranslateLoadingViewFactory(private val screen: BaseTranslateScreen<*, *>) : () -> BasePopupView {
    /**
     * Builds a new popup on every call; the lazy delegate in BaseTranslateScreen calls it once.
     */
    override fun invoke(): BasePopupView {
        val config = d_2()
        config.b = false
        val loadingPopup = TranslateLoadingV(screen)
        loadingPopup.popupInfo = config
        return loadingPopup
    }
}
