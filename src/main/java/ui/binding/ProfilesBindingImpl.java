/*
 * Concrete binding for the profiles layout. mapBindings fills a five-slot array, and the private
 * constructor casts slot 1 to the image, 2 to the title, 3 to the guideline and 4 to the list,
 * then flags an initial bind. executeBindings applies the margin adapter to the image and title
 * only when that flag is set; nothing is observed.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvodex.powerfultool.R;

public class ProfilesBindingImpl extends ProfilesBinding  {

    /**
     * Slots 3 and 4 are found by id. Slots 0 to 2 are tagged views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.rv_profiles, 4);
    }

    // 0x2: initial bind
    public long dirtyFlags = -1L;
    public ProfilesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProfilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x2 replaces the initial -1. invalidateAll resets to the same value, so both lead to one
        // margin pass.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidation arriving during this pass is not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            adapters.BindingAdapters.setMargin(this.imageView, "margin");
            adapters.BindingAdapters.setMargin(this.titleView, "margin");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // the layout declares the variable but binds nothing from it
            viewmodel.ProfilesViewModel viewModel = (viewmodel.ProfilesViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
