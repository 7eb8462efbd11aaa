/*
 * Binding for a web page layout that loads the view model's message string into a WebView.
 * setVariable stores the model and marks bit 0x2, a change of the message LiveData marks 0x1
 * through onFieldChange, and 0x4 marks the initial or invalidated pass. executeBindings re-reads
 * and re-registers the message whenever any of these bits is set, and applies the margin adapter
 * only for 0x4. The icon, title, web view and model fields come from ViewBindingBase.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galvodex.powerfultool.R;

public class WebPageBinding extends ViewBindingBase  {

    /**
     * Only the guideline, slot 4, is found by id. Slots 0 to 3 are tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
    }

    // 0x1: viewModel.message, 0x2: viewModel, 0x4: initial bind
    public long dirtyFlags = -1L;
    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves observer id 0 for the message LiveData.
     */
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Guideline) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (WebView) bindings[3]
            );
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x4 replaces the initial -1, so the first pass reads the message and applies the
        // margins.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a message change during this pass sets 0x1 again
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> viewModelMessage = null;
        java.lang.String viewModelMessageGet = null;
        je.ErrorViewModel viewModel = this.viewModel;

        // 0x7 is the union of all three bits, so any reason to rebind re-reads the message. With
        // no model, the registration is dropped and the value stays null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Id 0 must match the single case handled in onFieldChange.
                updateLiveDataRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGet = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            adapters.BindingAdapters.setMargin(this.iconView, "margin");
            adapters.BindingAdapters.setMargin(this.titleView, "margin");
        }
        // For example, null, "" or "  " leave blankUrl true, so nothing is loaded and the WebView
        // keeps its current content; " a" contains a non-space character and is loaded as given.
        if ((dirtyFlags & 0x7L) != 0) {
            WebView webView = this.webView;
            // only load a url that has non-whitespace content
            boolean blankUrl = true;
            if (viewModelMessageGet != null) {
                for (int index = 0; index < viewModelMessageGet.length(); index++) {
                    char ch = viewModelMessageGet.charAt(index);
                    // A character counts only if both checks fail. A no-break space passes
                    // isWhitespace but is caught by isSpaceChar, so a string of only no-break
                    // spaces is treated as blank.
                    if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                        blankUrl = false;
                        break;
                    }
                }
            }
            if (!blankUrl) {
                webView.loadUrl(viewModelMessageGet);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (je.ErrorViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData ViewModelMessage, int fieldId) {
        // LiveData observers report fieldId 0, which sets 0x1 and returns true so the library
        // schedules a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
