/*
 * Binds one list row's view model to its views: a status icon, a language filter icon, a language
 * line and a label. Changes are stored as bits in mDirtyFlags under the object's lock. Bit 0x1
 * means the view model was set or reported a change, and bit 0x2 means a full refresh.
 * requestRebind then leads the framework to executeBindings, which snapshots and clears the bits,
 * reads the view model once and pushes the values into the views. setVariable attaches a view
 * model and registers it, so its later changes arrive through onFieldChange.
 */
package ui.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.galvodex.powerfultool.R;
import model.ItemViewModel;
import text.TextBindingAdapters;
import je.BaseTranslateViewModel;

public class DownloadItemBinding extends ItemBaseBinding {

    /**
     * Maps the divider's id to slot 5, so mapBindings places that view in slot 5. The constructor
     * hands it to the superclass as a plain View.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 5);
    }
    /**
     * Filled from slot 3; shows the language name and takes its color from the selection state.
     */
    public final AppCompatTextView statusText;

    public DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root layout, 1 to 4 are the bound views, and 5 is the divider from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the view model uses slot 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[4]
            , (ImageFilterView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[5]
            );
        // Clears the tags that mapBindings read to find these views.
        this.iconView.setTag(null);
        this.filterIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText = (AppCompatTextView) bindings[3];
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x2 requests a full bind. It replaces the all-ones value of the field
            // initializer, which has already run by this point.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        BaseTranslateViewModel.TranslateStatus defaultStatus = BaseTranslateViewModel.TranslateStatus.NOT;
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this bind sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelTextGetValue = null;
        String languageDisplayName2 = null;
        int labelTextViewBooleanTrueColorViewBooleanFalseColor = 0;
        boolean itemViewModelTranslateStatusDONE = false;
        BaseTranslateViewModel.Language itemViewModelLanguage = null;
        BaseTranslateViewModel.TranslateStatus itemViewModelTranslateStatus = null;
        float viewModelStatusIconRotation = 0.0F;
        ItemViewModel viewModel = this.mViewModel;
        boolean viewModelSelected = false;
        boolean labelTextViewBooleanFalseJavaLangStringEmpty = false;

        // Mask 0x3 covers a new view model (0x1) and a full refresh (0x2); with neither set,
        // nothing is read and no view is touched. With a null view model the defaults above stay:
        // null label, null language, null status and unselected.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.label
                labelTextGetValue = viewModel.label;
                // read viewModel.selected
                viewModelSelected = viewModel.selected;
                // read viewModel.language
                itemViewModelLanguage = viewModel.language;
                // read viewModel.translateStatus
                itemViewModelTranslateStatus = viewModel.translateStatus;
                // read viewModel.statusIconRotation
                viewModelStatusIconRotation = viewModel.statusIconRotation;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelSelected) {
                    dirtyFlags |= 0x8L | 0x80L;
                } else {
                    dirtyFlags |= 0x4L | 0x40L;
                }
            }
            // Only an exactly empty label hides the label view; a null label gives false here, so
            // the view stays visible.
            labelTextViewBooleanFalseJavaLangStringEmpty = ("").equals(labelTextGetValue);
            // Selected rows color the language text "#2247ED" and other rows "#333333".
            labelTextViewBooleanTrueColorViewBooleanFalseColor = Color.parseColor((viewModelSelected) ? ("#2247ED") : ("#333333"));
            itemViewModelTranslateStatusDONE = (itemViewModelTranslateStatus) == (BaseTranslateViewModel.TranslateStatus.DONE);
            // 0x10 marks a status other than DONE
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemViewModelTranslateStatusDONE) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (itemViewModelLanguage != null) {
                languageDisplayName2 = itemViewModelLanguage.getDisplayName();
            }
        }
        long boundFlags = dirtyFlags & 0x3L;
        // read viewModel.selected ? viewModel.translateStatus == TranslateStatus.DONE : false
        boolean iconViewGoneUnbox = boundFlags != 0 && viewModelSelected ? itemViewModelTranslateStatusDONE : false;
        // true when the status is DONE or NOT
        boolean iconViewClickable = (dirtyFlags & 0x10L) != 0 && itemViewModelTranslateStatus == defaultStatus;
        if (boundFlags != 0) {
            if (itemViewModelTranslateStatusDONE) {
                iconViewClickable = true;
            }
        } else {
            // Outside a bind pass the result is forced to false.
            iconViewClickable = false;
        }

        if (boundFlags != 0) {
            // Rotation is applied only when the build SDK level is at least 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setRotation(viewModelStatusIconRotation);
            }
            BindingAdapters.setClickable(this.iconView, iconViewClickable);
            BindingAdapters.setGone(this.iconView, iconViewGoneUnbox);
            int statusIcon;
            // A null status falls back to NOT's ordinal. Ordinal 0 shows ic_delete, 1 shows
            // ic_downloading, and every higher ordinal shows ic_download.
            switch ((itemViewModelTranslateStatus != null ? itemViewModelTranslateStatus : defaultStatus).ordinal()) {
                case 0:
                    statusIcon = R.mipmap.ic_delete;
                    break;
                case 1:
                    statusIcon = R.mipmap.ic_downloading;
                    break;
                default:
                    statusIcon = R.mipmap.ic_download;
                    break;
            }
            this.iconView.setImageResource(statusIcon);
            // Passes the Language object itself, which is null when there is no view model or no
            // language.
            BindingAdapters.setFilterIcon(this.filterIcon, itemViewModelLanguage);
            TextBindingAdapters.setText(this.statusText, languageDisplayName2);
            this.statusText.setTextColor(labelTextViewBooleanTrueColorViewBooleanFalseColor);
            TextBindingAdapters.setText(this.labelText, labelTextGetValue);
            BindingAdapters.setGone(this.labelText, labelTextViewBooleanFalseJavaLangStringEmpty);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            ItemViewModel viewModel = (ItemViewModel) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            ItemViewModel viewModel = (ItemViewModel) variable;
            // Moves observation at slot 0 to the new view model, so its later notifications reach
            // onFieldChange.
            updateRegistration(0, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Starts as all ones; the constructor overwrites it with 0x2 before the first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
