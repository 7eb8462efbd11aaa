/*
 * Data binding for the launch layout. Dirty bits are kept under the binding's own lock,
 * viewModel.progress is watched in LiveData slot 0, and each pass puts the current value into
 * progressBar. A null model or value becomes 0 through safeUnbox.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galvodex.powerfultool.R;

import viewmodel.LaunchViewModel;

/** The launch screen: its progress bar follows viewModel.progress. */
public class ActivityLaunchBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public LaunchViewModel viewModel;

    // 0x1: viewModel.progress, 0x2: viewModel, 0x4: initial bind
    public long mDirtyFlags = -1L;

    public ActivityLaunchBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views, the root at index 0 and progressBar at index 1, with no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityLaunchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of LiveData slots this binding observes.
        super(bindingComponent, root, 1);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        // Tagging the root lets DataBindingUtil find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All bits are replaced by the initial-bind bit, and the 0x7 mask includes it, so the
            // next pass sets the progress.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is viewModel; any other id is refused by returning false.
        if (1 != variableId) return false;
        this.viewModel = (LaunchViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 sets bit 0x1. Anything else is reported as unhandled.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding marks another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> progress = viewModel != null ? viewModel.getProgress() : null;
            // Registering on every pass moves the observer to the current model's LiveData and
            // drops the old one.
            updateLiveDataRegistration(0, progress);
            this.progressBar.setProgress(safeUnbox(progress != null ? progress.getValue() : null));
        }
    }
}
