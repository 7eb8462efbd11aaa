/*
 * Abstract base for the generated web page binding; the views found in the layout are held as
 * final fields for subclasses and callers.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import je.ErrorViewModel;

/**
 * Views of the web page layout. The guideline is a parameter but is not stored; viewModel is set
 * through setVariable in WebPageBinding.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final WebView webView;
    /**
     * Mutable and public; null until a viewModel is bound.
     */
    public ErrorViewModel viewModel;

    public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, AppCompatImageView iconView, AppCompatTextView titleView, WebView webView) {
        // _localFieldCount sizes the tracking of observable fields that the base ViewDataBinding
        // does for this layout.
        super(_bindingComponent, _root, _localFieldCount);

        this.iconView = iconView;
        this.titleView = titleView;
        this.webView = webView;
    }
}
