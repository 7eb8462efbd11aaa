/*
 * Base activity for translation screens. It binds a layout and view model through
 * BaseBindingActivity and, after creation, observes the view model's isTranslating state with a
 * StateObserver tied to this activity's lifecycle. The loading popup is built lazily by
 * TranslateLoadingViewFactory.
 */
package app.ui.screen

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.core.BaseBindingActivity
import app.state.StateObserver
import je.BaseTranslateViewModel

abstract class BaseTranslateScreen<LayoutBinding : ViewDataBinding, Vm : BaseTranslateViewModel>(
    layoutId: Int,
    viewModelClass: Class<Vm>,
    immersive: Boolean = true
) : BaseBindingActivity<LayoutBinding, Vm>(layoutId, viewModelClass, immersive) {

    // 翻译加载弹窗，首次使用时创建
    val lazyViewModel by lazy(TranslateLoadingViewFactory(this))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.isTranslating.observe(this, StateObserver(this))
    }

}
