/*
 * Abstract data-binding base for a connection-progress layout with a native ad area. It holds the
 * VpnViewModel reference and eight views as final fields, which ConnectingAdBinding reads in
 * executeBindings to show progress, state text, visibility and the ad icon. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import je.VpnViewModel;

public abstract class LoadingAdBaseBinding extends ViewDataBinding {

    /**
     * Set by ConnectingAdBinding.setVariable with id 1; while it is null, every bound value falls
     * back to its default.
     */
    public VpnViewModel mViewModel;

    public final ProgressBar progressBar;
    public final AppCompatTextView loader;
    public final TextView adNameText;
    public final AppCompatTextView tagText;
    public final AppCompatImageView adIconView;
    public final FrameLayout adContainer;
    public final View adPlaceholder;
    public final LinearLayout rootLayout;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; ConnectingAdBinding
     * passes 6. The last argument, layout, is stored as rootLayout, and the subclass passes slot 8
     * for it.
     */
    public LoadingAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, AppCompatTextView loader, TextView adNameText, AppCompatTextView tagText, AppCompatImageView adIconView, FrameLayout adContainer, View adPlaceholder, AppCompatTextView actionButton, MaterialCardView contentRoot, ImageFilterView iconView, MaterialCardView mediaCard, MediaView mediaView, NativeAdView nativeAdView, AppCompatTextView adTag, AppCompatTextView descText, AppCompatTextView titleText, LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.loader = loader;
        this.adNameText = adNameText;
        this.tagText = tagText;
        this.adIconView = adIconView;
        this.adContainer = adContainer;
        // Kept as a field, although no shown binding code updates it.
        this.adPlaceholder = adPlaceholder;
        this.rootLayout = layout;
    }
}
