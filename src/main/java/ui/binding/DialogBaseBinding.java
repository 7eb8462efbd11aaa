/*
 * Abstract data-binding base for a two-button dialog that keeps both button text views as final
 * fields.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public final AppCompatTextView divider;
    public final AppCompatTextView header;

    /**
     * Stores btnNo in divider and btnOk in header; DialogBinding passes slot 2 and slot 1 for
     * them.
     */
    public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnNo, AppCompatTextView btnOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = btnNo;
        this.header = btnOk;
    }
}
