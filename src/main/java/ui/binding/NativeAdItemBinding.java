/*
 * Base binding for a layout that combines a native ad card with an edit field, icons, title and
 * description text, two containers and four plain views. These are exposed as public final fields,
 * together with a mutable view model field that the subclass binds from. The subclass resolves the
 * views and passes them in a fixed parameter order. ViewDataBinding is set up before the
 * references are stored.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public abstract class NativeAdItemBinding extends ViewDataBinding {

    public final AppCompatEditText editText;
    public final AppCompatImageView iconView;
    public final LinearLayoutCompat leftContainer;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descView;
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    public final View viewFour;
    public final LinearLayoutCompat rightContainer;
    /**
     * Null until the subclass's setVariable assigns it. executeBindings copies it to a local
     * before reading it and binds null or false values while it is null.
     */
    public je.DefaultAdViewModel viewModel;

    /**
     * The final view fields are assigned once here, after ViewDataBinding has been initialised
     * with the local field count.
     */
    public NativeAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editText, Guideline guideline, AppCompatImageView iconView
        , LinearLayoutCompat leftContainer, LinearLayoutCompat rightContainer, AppCompatTextView nBtnAction
        , MaterialCardView nContentRoot, ImageFilterView nIconView, NativeAdView nNativeView
        , AppCompatTextView nTvAdTag, AppCompatTextView nTvDesc, AppCompatTextView nTvTitle
        , AppCompatTextView titleView, AppCompatTextView descView, View viewOne
        , View viewTwo, View viewThree, View viewFour) {
        super(_bindingComponent, _root, _localFieldCount);

        this.editText = editText;
        this.iconView = iconView;
        this.leftContainer = leftContainer;
        this.titleView = titleView;
        this.descView = descView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.rightContainer = rightContainer;
    }
}
