/*
 * Concrete binding for the options layout. mapBindings fills a nine-slot view array, and the
 * private constructor casts the slots into the superclass fields and schedules a first bind.
 * executeBindings applies the margin adapter to the start icon and label only on the initial or
 * invalidated pass. No data is observed, so onFieldChange always returns false.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvodex.powerfultool.R;

public class OptionsBindingImpl extends OptionsBinding  {

    /**
     * Slots 3 to 8 are found by resource id. Slots 0 to 2 are tagged views, whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.v_logo, 4);
        sViewsWithIds.put(R.id.v_bg_option_contact, 5);
        sViewsWithIds.put(R.id.v_bg_option_privacy, 6);
        sViewsWithIds.put(R.id.v_bg_option_share, 7);
        sViewsWithIds.put(R.id.v_bg_option_upgrade, 8);
    }

    // 0x2: initial bind
    public long dirtyFlags = -1L;
    public OptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order: slot 4 (v_logo) becomes divider, and slots 5 to 8
     * become firstIcon, secondIcon, thirdIcon and filterIcon.
     */
    private OptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (ImageFilterView) bindings[8]
            , (View) bindings[4]
            );
        this.startIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x2 replaces the initial -1, so the first pass runs only the margin block; invalidateAll
        // resets to the same value.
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
        // Clearing under the lock keeps any flag set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            adapters.BindingAdapters.setMargin(this.startIcon, "margin");
            adapters.BindingAdapters.setMargin(this.labelView, "margin");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // the layout declares the variable but binds nothing from it
            je.SettingsViewModel viewModel = (je.SettingsViewModel) variable;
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
