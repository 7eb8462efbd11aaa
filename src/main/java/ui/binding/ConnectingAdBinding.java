/*
 * Binds a VpnViewModel's six LiveData values to a connection-progress layout with a native ad
 * area, using the same dirty-bit cycle as the status binding. onFieldChange and setVariable raise
 * bits, requestRebind schedules executeBindings, and executeBindings rereads only the marked
 * LiveData and updates only the views that depend on them. The connection state is the hub. It
 * decides whether the retry count is read, what the progress bar shows, whether the animation
 * plays or rewinds, and whether the animation or the connected icon is visible. Profile name,
 * duration text, profile icon and a shared visibility flag each feed their own views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.galvodex.powerfultool.R;

import adapters.BindingAdapters;
import checks.NullChecks;
import com.galvodex.powerfultool.v.ConnectionState;
import text.TextBindingAdapters;
import je.VpnViewModel;

public class ConnectingAdBinding extends LoadingAdBaseBinding {

    /**
     * Unbound views found by id take slots 13 to 22; bound views take 0 to 12, so mapBindings
     * needs 23 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.n_content_root, 13);
        viewIds.put(R.id.n_native_view, 14);
        viewIds.put(R.id.n_media_card, 15);
        viewIds.put(R.id.n_media_view, 16);
        viewIds.put(R.id.n_tv_ad_tag, 17);
        viewIds.put(R.id.n_icon_view, 18);
        viewIds.put(R.id.n_tv_title, 19);
        viewIds.put(R.id.n_tv_desc, 20);
        viewIds.put(R.id.n_btn_action, 21);
        viewIds.put(R.id.n_ad_placeholder, 22);
    }

    /**
     * Input bits: 0x1 profile name, 0x2 connection state, 0x4 duration text, 0x8 retry count, 0x10
     * profile icon, 0x20 visibility, 0x40 view model replaced, 0x80 full refresh. executeBindings
     * ORs higher bits into its local copy to record which branches it chose.
     */
    public long mDirtyFlags = -1L;
    /**
     * These views belong only to this layout, beyond those held by LoadingAdBaseBinding, and are
     * bound directly in executeBindings.
     */
    public final AppCompatTextView adTagText;
    public final LottieAnimationView lottieView;
    public final AppCompatImageView connectedIcon;
    public final TextView adDescText;
    public final ImageFilterView imageFilterView5;

    public ConnectingAdBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 23, null, viewIds));
    }

    private ConnectingAdBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 6 is the number of LiveData slots (0 to 5) that executeBindings registers. The casts
        // follow the base constructor's parameter order.
        super(component, root, 6, (ProgressBar) bindings[6], (AppCompatTextView) bindings[11], (TextView) bindings[7], (AppCompatTextView) bindings[12], (AppCompatImageView) bindings[1], (FrameLayout) bindings[2], (View) bindings[22], (AppCompatTextView) bindings[21], (MaterialCardView) bindings[13], (ImageFilterView) bindings[18], (MaterialCardView) bindings[15], (MediaView) bindings[16], (NativeAdView) bindings[14], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[19], (LinearLayout) bindings[8]);
        this.progressBar.setTag(null);
        this.loader.setTag(null);
        this.adNameText.setTag(null);
        this.tagText.setTag(null);
        this.adIconView.setTag(null);
        this.adContainer.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Final fields of this class must be assigned here, after the super call, so these slots
        // are read from the array directly.
        this.adTagText = (AppCompatTextView) bindings[10];
        this.adTagText.setTag(null);
        this.lottieView = (LottieAnimationView) bindings[3];
        this.lottieView.setTag(null);
        this.connectedIcon = (AppCompatImageView) bindings[4];
        this.connectedIcon.setTag(null);
        this.adDescText = (TextView) bindings[5];
        this.adDescText.setTag(null);
        this.imageFilterView5 = (ImageFilterView) bindings[9];
        this.imageFilterView5.setTag(null);
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x80 is in every mask below, so the first pass binds all views; with no view model
            // yet, each value takes its default.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so changes made during binding
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String profileName = null;
        boolean isVisible = false, notConnected = false, isConnected = false, isConnecting = false;
        ConnectionState connectionState = null;
        String retryTime = null, stateText = null;
        int iconResId = 0, retryCount = 0, visibility = 0, lottieVisibility = 0, progress = 0;
        VpnViewModel vm = mViewModel;

        // 0xff means any of the eight input bits is set; each inner block reloads only what its
        // bit, a new view model (0x40) or a refresh (0x80) marks.
        if ((0xffL & dirtyFlags) != 0) {
            // 0xc1: refresh, new view model or profile name.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> data = (vm != null) ? vm.getProfileName() : null;
                updateLiveDataRegistration(0, data);
                if (data != null) profileName = data.getValue();
            }
            // 0xca adds the retry-count bit 0x8 to 0xc2, because the progress value depends on
            // both the state and the retry count.
            if ((dirtyFlags & 0xcaL) != 0) {
                LiveData<ConnectionState> data = (vm != null) ? vm.getConnectionState() : null;
                updateLiveDataRegistration(1, data);
                if (data != null) connectionState = data.getValue();

                // A null state, as when there is no view model, counts as not connected.
                isConnected = ConnectionState.Connected == connectionState;
                if ((dirtyFlags & 0xcaL) != 0)
                    dirtyFlags |= isConnected ? 0x800L : 0x400L;

                if ((dirtyFlags & 0xc2L) != 0)
                    dirtyFlags |= isConnected ? 0x8000L : 0x4000L;

                // Example: Connected gives 0, so the connected icon is shown; any other state
                // gives 8 (View.GONE) and hides it.
                visibility = (dirtyFlags & 0xc2L) != 0 && !isConnected ? 8 : 0;

                if ((dirtyFlags & 0xc2L) != 0) {
                    // A null state also counts as not connected here, so the animation view stays
                    // visible when there is no state.
                    notConnected = connectionState != ConnectionState.Connected;
                    isConnecting = connectionState == ConnectionState.Connecting;
                    if ((dirtyFlags & 0xc2L) != 0)
                        dirtyFlags |= notConnected ? 0x2000L : 0x1000L;

                    if ((dirtyFlags & 0xc2L) != 0)
                        dirtyFlags |= isConnecting ? 0x200L : 0x100L;

                    // Label shown in adNameText; null when there is no state.
                    stateText = connectionState != null ? connectionState.getLabel() : null;
                    // The animation is visible (0) in every state except Connected, where it is
                    // set to 8 (gone).
                    lottieVisibility = notConnected ? 0 : 8;
                }
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> data = (vm != null) ? vm.getDurationText() : null;
                updateLiveDataRegistration(2, data);
                if (data != null) retryTime = data.getValue();
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Integer> data = (vm != null) ? vm.getProfileIcon() : null;
                updateLiveDataRegistration(4, data);
                // safeUnbox turns a null icon id into 0.
                if (data != null) iconResId = safeUnbox(data.getValue());
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> data = (vm != null) ? vm.isVisible() : null;
                updateLiveDataRegistration(5, data);
                if (data != null) isVisible = safeUnbox(data.getValue());
            }
        }

        // Reached only in the not-connected branch (0x400), because Connected shows a full bar;
        // slot 3 is registered only here.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<Integer> data = (vm != null) ? vm.getRetryCount() : null;
            updateLiveDataRegistration(3, data);
            retryCount = safeUnbox(data != null ? data.getValue() : null);
        }

        // The animation runs while connecting or stopping
        boolean playAnimation = (dirtyFlags & 0x100L) != 0 && connectionState == ConnectionState.Stopping;
        // Example: Connecting yields true here. Stopping yields true from the line above, because
        // 0x100 was set. Connected or any other state yields false. Without a state change, new
        // model or refresh the result is forced false, but the view block that uses it is skipped
        // as well.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (isConnecting) playAnimation = true;
        } else {
            playAnimation = false;
        }
        // Example: Connected gives 100; Connecting with a retry count of 3 sets the bar to 3.
        progress = (dirtyFlags & 0xcaL) != 0 ? (isConnected ? 100 : retryCount) : 0;

        if ((dirtyFlags & 0xcaL) != 0)
            this.progressBar.setProgress(progress);

        // All six views follow the single visibility value.
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.setVisible(this.loader, isVisible);
            BindingAdapters.setVisible(this.adNameText, isVisible);
            BindingAdapters.setVisible(this.tagText, isVisible);
            BindingAdapters.setVisible(this.adIconView, isVisible);
            BindingAdapters.setVisible(this.adContainer, isVisible);
            BindingAdapters.setVisible(this.rootLayout, isVisible);
        }

        // These views depend only on the connection state, so they are touched only when it, the
        // view model or a refresh is marked.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextBindingAdapters.setText(this.adNameText, stateText);
            LottieAnimationView view = this.lottieView;
            NullChecks.checkParameter(view, "lottie");
            if (playAnimation) {
                view.playAnimation();
            } else {
                // Stop the animation and rewind it to the start
                view.cancelAnimation();
                view.setProgress(0.0f);
            }
            this.lottieView.setVisibility(lottieVisibility);
            this.connectedIcon.setVisibility(visibility);
        }

        // The margin is applied only on a full refresh, not when the view model is replaced.
        if ((dirtyFlags & 0x80L) != 0)
            BindingAdapters.setMargin(this.adIconView, "margin");

        // Profile name text; null when there is no view model.
        if ((dirtyFlags & 0xc1L) != 0)
            TextBindingAdapters.setText(this.adTagText, profileName);

        if ((dirtyFlags & 0xc4L) != 0)
            TextBindingAdapters.setText(this.adDescText, retryTime);

        // Receives 0 when there is no view model or icon value.
        if ((dirtyFlags & 0xd0L) != 0)
            BindingAdapters.setImageRes(this.imageFilterView5, iconResId);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-refresh bit, which is part of every mask.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object value) {
        // Only variable id 1 is accepted; a value that is not a VpnViewModel fails the cast. Bit
        // 0x40 is in every reload mask, so all six LiveData are looked up again on the new model.
        if (1 == id) {
            mViewModel = (VpnViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(1);
            requestRebind(); return true;
        } else return false;
    }

    @Override
    public boolean onFieldChange(int id, Object obj, int key) {
        // The id is the slot passed to updateLiveDataRegistration: 0 profile name, 1 state, 2
        // duration, 3 retry count, 4 icon, 5 visibility.
        switch (id) {
            case 0: return onChangeViewModelProfileName((MutableLiveData) obj, key);
            case 1: return onChangeViewModelConnectionState((MutableLiveData) obj, key);
            case 2: return onChangeViewModelDurationText((MutableLiveData) obj, key);
            case 3: return onChangeViewModelRetryCount((MutableLiveData) obj, key);
            case 4: return onChangeViewModelProfileIcon((MutableLiveData) obj, key);
            case 5: return onChangeViewModelIsVisible((MutableLiveData) obj, key);
            default: return false;
        }
    }

    private boolean onChangeViewModelProfileName(MutableLiveData owner, int key) {
        // Each handler reacts only to property id 0, sets its slot's input bit and returns true so
        // that a rebind is scheduled.
        if (key == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else return false;
    }

    private boolean onChangeViewModelConnectionState(MutableLiveData owner, int key) {
        if (key == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else return false;
    }

    private boolean onChangeViewModelDurationText(MutableLiveData owner, int key) {
        if (key == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else return false;
    }

    private boolean onChangeViewModelRetryCount(MutableLiveData owner, int key) {
        if (key == 0) {
            synchronized (this) {
                // 0x8 is part of 0xca, so a retry-count change rereads the state and updates the
                // progress bar, but leaves the animation alone.
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else return false;
    }

    private boolean onChangeViewModelProfileIcon(MutableLiveData owner, int key) {
        if (key == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else return false;
    }

    private boolean onChangeViewModelIsVisible(MutableLiveData owner, int key) {
        if (key == 0) {
            synchronized (this) {
                // 0x20 is matched by 0xe0, which refreshes the six shared-visibility views.
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else return false;
    }
}
