/*
 * Concrete binding for the home menu layout. The public constructor lets
 * ViewDataBinding.mapBindings fill an array of views, and the private one casts those slots into
 * the superclass fields. It then marks the binding dirty and schedules a rebind. executeBindings
 * consumes the dirty flags and applies the margin adapter to the icon only on the initial or
 * invalidated pass. Nothing is observed, so onFieldChange never triggers work.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.galvodex.powerfultool.R;

public class HomeMenuBindingImpl extends HomeMenuBinding  {

    /**
     * Maps view resource ids to slots in the mapBindings array. Slots 0 and 1 are absent because
     * those two views are found by their binding tags, which is why the constructor clears their
     * tags afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_app, 2);
        sViewsWithIds.put(R.id.v_bg_ocr, 3);
        sViewsWithIds.put(R.id.v_bg_vpn, 4);
        sViewsWithIds.put(R.id.iv_vpn, 5);
        sViewsWithIds.put(R.id.tv_vpn, 6);
        sViewsWithIds.put(R.id.tv_vpn_sub, 7);
        sViewsWithIds.put(R.id.v_bg_translate, 8);
        sViewsWithIds.put(R.id.tv_camera_translate, 9);
        sViewsWithIds.put(R.id.tv_text_translate, 10);
        sViewsWithIds.put(R.id.n_content_root, 11);
        sViewsWithIds.put(R.id.n_native_view, 12);
        sViewsWithIds.put(R.id.n_media_view, 13);
        sViewsWithIds.put(R.id.n_icon_view, 14);
        sViewsWithIds.put(R.id.n_tv_title, 15);
        sViewsWithIds.put(R.id.n_tv_desc, 16);
        sViewsWithIds.put(R.id.n_tv_ad_tag, 17);
        sViewsWithIds.put(R.id.n_btn_action, 18);
    }

    // 0x2: initial bind
    public long dirtyFlags = -1L;
    /**
     * The array holds 19 slots, indexes 0 to 18, matching the highest slot listed in
     * sViewsWithIds.
     */
    public HomeMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order: slot 2 (iv_title_app) becomes dividerOne and slot 5
     * becomes ivVpn. The local field count is 0 because no LiveData or observable is registered.
     */
    private HomeMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (View) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[18]
            , (MaterialCardView) bindings[11]
            , (ImageFilterView) bindings[14]
            , (MediaView) bindings[13]
            , (NativeAdView) bindings[12]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[3]
            , (View) bindings[8]
            , (View) bindings[4]
            );
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library look the binding up again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Writing 0x2 under the lock replaces the initial -1 with just the initial-bind bit, so
        // the first executeBindings pass applies the margin.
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
        // Snapshot and clear under the lock, so a flag set while bindings run is kept for the next
        // pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            adapters.BindingAdapters.setMargin(this.iconView, "margin");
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
