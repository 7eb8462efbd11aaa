/*
 * Abstract data-binding base for a status layout that carries a native ad. It holds the
 * StatusViewModel reference and six text and image views that a subclass such as
 * ConnectStatusBinding binds in its executeBindings. The constructor forwards the component, root
 * and observed-field count to ViewDataBinding and keeps the six views as final fields.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import je.StatusViewModel;

public abstract class AdBaseBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setVariable and read at the start of each executeBindings; while it is
     * null, every bound view gets its default value.
     */
    public StatusViewModel mViewModel;

    public final AppCompatTextView statusText;
    public final AppCompatTextView statusLabel;
    public final AppCompatImageView iconView;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView headerText;
    public final AppCompatTextView bodyText;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; ConnectStatusBinding
     * passes 3, for slots 0 to 2.
     */
    public AdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView statusText, AppCompatTextView statusLabel, Guideline guideline, AppCompatImageView iconView, AppCompatImageView closeIcon, AppCompatTextView actionButton, MaterialCardView contentRoot, ImageFilterView adIconView, MediaView mediaView, NativeAdView nativeAdView, AppCompatTextView adTag, AppCompatTextView descText, AppCompatTextView titleText, AppCompatTextView headerText, AppCompatTextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.statusLabel = statusLabel;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.headerText = headerText;
        this.bodyText = bodyText;
    }
}
