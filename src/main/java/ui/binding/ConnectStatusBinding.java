/*
 * Binds a StatusViewModel's three LiveData values (active flag, message and visibility) to a
 * status layout using the data binding library's dirty-bit cycle. A change reaches onFieldChange,
 * which sets one bit per source; setVariable and invalidateAll set further bits, and requestRebind
 * schedules executeBindings. executeBindings takes and clears the bits under the lock, rereads
 * only the LiveData those bits cover, points observation slots 0 to 2 at them, and then updates
 * only the views that depend on them. The active flag drives the close icon, the body text and its
 * colour; the message fills the header; visibility toggles the two status views.
 */
package ui.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.galvodex.powerfultool.R;

import adapters.BindingAdapters;
import checks.NullChecks;
import errors.ErrorLogger;
import text.TextBindingAdapters;
import je.StatusViewModel;

public class ConnectStatusBinding extends AdBaseBinding {

    /**
     * Maps the ids of views that have no binding expression to their slots in the mapBindings
     * array. These take slots 7 to 15, while the bound views take 0 to 6.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.guideline, 7);
        viewIds.put(R.id.n_content_root, 8);
        viewIds.put(R.id.n_native_view, 9);
        viewIds.put(R.id.n_media_view, 10);
        viewIds.put(R.id.n_icon_view, 11);
        viewIds.put(R.id.n_tv_title, 12);
        viewIds.put(R.id.n_tv_desc, 13);
        viewIds.put(R.id.n_tv_ad_tag, 14);
        viewIds.put(R.id.n_btn_action, 15);
    }

    /**
     * Pending-change bits, guarded by this: 0x1 active value, 0x2 message, 0x4 visibility, 0x8
     * view model replaced, 0x10 full refresh. The field initializer's -1 is overwritten in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public ConnectStatusBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count, one more than the highest index in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private ConnectStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects, in its parameter order; a
        // layout whose view at a slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 3, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (Guideline) bindings[7], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[15], (MaterialCardView) bindings[8], (ImageFilterView) bindings[11], (MediaView) bindings[10], (NativeAdView) bindings[9], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.statusText.setTag(null);
        this.statusLabel.setTag(null);
        this.iconView.setTag(null);
        this.closeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerText.setTag(null);
        this.bodyText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x10 is in every mask tested by executeBindings, so the first pass binds all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit waits for executeBindings.
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Snapshot and reset under the lock, so a change arriving while views are being set raises
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        StatusViewModel vm = mViewModel;
        String status = null, overlayTitle = null, contentText = null;
        boolean isVisible = false;
        int crossIconRes = 0;

        // 0x1f covers all five input bits; each inner block reloads only the LiveData its own bit,
        // a new view model or a refresh marks.
        if ((0x1fL & dirty) != 0) {
            // 0x19 means the active value changed, the view model was replaced or a full refresh
            // was requested.
            if ((dirty & 0x19L) != 0) {
                LiveData<Boolean> connectedData = (vm != null) ? vm.getActive() : null;
                // Points observation slot 0 at this LiveData, so its later changes return through
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, connectedData);

                // A missing view model or a null value unboxes to false and selects the
                // disconnected branch.
                boolean isConnected = safeUnbox(connectedData != null ? connectedData.getValue() : null);
                if ((dirty & 0x19L) != 0)
                    dirty |= isConnected ? 0x540L : 0x2a0L;

                // Example: active true gives the first hex colour, the connected mipmap and
                // "Connection succeed"; false gives the second colour, the disconnected mipmap and
                // "Disconnection succeed".
                status = isConnected ? "#359CFF" : "#FF5930";
                crossIconRes = isConnected ? R.mipmap.v_connected : R.mipmap.v_disconnected;
                contentText = isConnected ? "Connection succeed" : "Disconnection succeed";
            }
            if ((dirty & 0x1aL) != 0) {
                LiveData<String> titleData = (vm != null) ? vm.getMessage() : null;
                updateLiveDataRegistration(1, titleData);
                // Stays null when there is no view model or no value.
                if (titleData != null) overlayTitle = titleData.getValue();
            }
            if ((dirty & 0x1cL) != 0) {
                LiveData<Boolean> visData = (vm != null) ? vm.isVisible() : null;
                updateLiveDataRegistration(2, visData);
                isVisible = safeUnbox(visData != null ? visData.getValue() : null);
            }
        }

        // Both status views share the one visibility value.
        if ((0x1cL & dirty) != 0) {
            BindingAdapters.setVisible(this.statusText, isVisible);
            BindingAdapters.setVisible(this.statusLabel, isVisible);
        }
        // Margins are applied only on a full refresh, so replacing the view model through
        // setVariable does not reapply them.
        if ((0x10L & dirty) != 0) {
            BindingAdapters.setMargin(this.iconView, "margin");
            BindingAdapters.setMargin(this.closeIcon, "margin");
        }
        // Icon, colour and body text all derive from the same active value, so they are always
        // updated together.
        if ((0x19L & dirty) != 0) {
            BindingAdapters.setImageRes(this.closeIcon, crossIconRes);
            TextView textView = this.bodyText;
            NullChecks.checkParameter(textView, "tv");
            NullChecks.checkParameter(status, "color");
            // Color.parseColor throws on a string it cannot parse; the error is logged and the
            // body text keeps its previous colour.
            try {
                textView.setTextColor(Color.parseColor(status));
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
            TextBindingAdapters.setText(this.bodyText, contentText);
        }
        // 0x1a means the message changed, the view model was replaced or a full refresh was
        // requested.
        if ((dirty & 0x1aL) != 0) {
            TextBindingAdapters.setText(this.headerText, overlayTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-refresh bit, which on its own rebinds every
            // view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object value) {
        // Only variable id 1 is accepted; any other id returns false and changes nothing. A value
        // that is not a StatusViewModel fails the cast.
        if (1 == id) {
            mViewModel = (StatusViewModel) value;
            synchronized (this) {
                // Bit 0x8 is in all three masks, so all three LiveData are looked up again on the
                // new model.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(1);
            requestRebind(); return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int id) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 active, 1 message, 2
        // visibility.
        switch (localFieldId) {
            case 0: return onChangeViewModelConnected((MutableLiveData) obj, id);
            case 1: return onChangeViewModelTitle((MutableLiveData) obj, id);
            case 2: return onChangeViewModelIsVisible((MutableLiveData) obj, id);
            default: return false;
        }
    }

    private boolean onChangeViewModelConnected(MutableLiveData owner, int bId) {
        // Only property id 0 counts as a change. Returning true lets the library schedule a
        // rebind, and the bit set here is matched by mask 0x19.
        if (bId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData owner, int bId) {
        // Sets the bit matched by mask 0x1a, which refreshes the header.
        if (bId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else return false;
    }

    private boolean onChangeViewModelIsVisible(MutableLiveData owner, int bId) {
        // Sets the bit matched by mask 0x1c, which refreshes both status views.
        if (bId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else return false;
    }
}
