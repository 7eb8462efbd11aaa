/*
 * Data binding for a dialog layout that has no bound values. The constructor maps the root and two
 * buttons, stores the root, and schedules one pass. executeBindings then only clears the dirty
 * bit, setVariable accepts anything without storing it, and no observable fields exist.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.galvodex.powerfultool.R;

public class DialogBinding extends DialogBaseBinding {

    /**
     * Maps btn_ok to slot 1 and btn_no to slot 2; slot 0 is the root FrameLayout, so mapBindings
     * needs three slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_ok, 1);
        sViewsWithIds.put(R.id.btn_no, 2);
    }

    public long mDirtyFlags = -1L;

    public final FrameLayout mboundView0;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 1 is the only dirty bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Clears the pending bit without updating any view, because the layout binds no values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object value) {
        // Returns true for any id and value and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int id) {
        // The constructor declares zero observed fields, so no change ever arrives here to handle.
        return false;
    }
}
