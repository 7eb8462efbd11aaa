/*
 * Abstract data-binding base for a list item layout. It holds an ItemViewModel reference and four
 * views as final fields for a subclass to bind.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import model.ItemViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public static final int STATE_DEFAULT = 0x0;

    public final AppCompatImageView iconView;
    public final ImageFilterView filterIcon;
    public final AppCompatTextView labelText;
    public final View constraintTraffic;

    /**
     * The item's model; subclasses read it when binding.
     */
    public ItemViewModel mViewModel;

    /**
     * The parameters are stored under other names: appCompatImageView16 in iconView, arrowIcon in
     * filterIcon, switchCompat11 in labelText and tvCountryFlag in constraintTraffic.
     */
    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView16, ImageFilterView arrowIcon, AppCompatTextView switchCompat11, View tvCountryFlag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = appCompatImageView16;
        this.filterIcon = arrowIcon;
        this.labelText = switchCompat11;
        this.constraintTraffic = tvCountryFlag;
    }
}
