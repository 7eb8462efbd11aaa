/*
 * Base binding for an options layout that exposes a start icon, a label, three further icons, a
 * filter icon and a divider as public final fields. The subclass resolves these views and passes
 * them, along with the guideline, through the constructor. The constructor initialises
 * ViewDataBinding with the component, root and observed-field count first.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsBinding extends ViewDataBinding {

    public final AppCompatImageView startIcon;
    public final AppCompatTextView labelView;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final ImageFilterView filterIcon;
    public final View divider;

    /**
     * The parameter order is fixed and must be matched slot by slot by the subclass; each final
     * field is set exactly once here.
     */
    public OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, AppCompatImageView startIcon, AppCompatTextView labelView, AppCompatImageView firstIcon
        , AppCompatImageView secondIcon, AppCompatImageView thirdIcon, ImageFilterView filterIcon
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.startIcon = startIcon;
        this.labelView = labelView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.filterIcon = filterIcon;
        this.divider = divider;
    }
}
