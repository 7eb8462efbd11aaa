/*
 * Base binding for the home menu layout. It extends ViewDataBinding and exposes an icon, a divider
 * and three plain views as public final fields. The subclass finds these views in the inflated
 * hierarchy and passes them to this constructor. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding before storing the references.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public abstract class HomeMenuBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final View dividerOne;
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;

    /**
     * The subclass must pass views in this exact parameter order. The fields are final, so they
     * are set once here and never reassigned.
     */
    public HomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView, View dividerOne, AppCompatImageView ivVpn
        , AppCompatTextView nBtnAction, MaterialCardView nContentRoot, ImageFilterView nIconView
        , MediaView nMediaView, NativeAdView nNativeView, AppCompatTextView nTvAdTag
        , AppCompatTextView nTvDesc, AppCompatTextView nTvTitle, AppCompatTextView tvCameraTranslate
        , AppCompatTextView tvTextTranslate, AppCompatTextView tvVpn, AppCompatTextView tvVpnSub
        , View viewOne, View viewTwo, View viewThree) {
        super(_bindingComponent, _root, _localFieldCount);

        this.iconView = iconView;
        this.dividerOne = dividerOne;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
    }
}
