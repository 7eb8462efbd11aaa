/*
 * Binds the language-picker header to a TranslateSettingsViewModel through three LiveData values:
 * the source language, the target language and a flag that chooses which half of the header is
 * highlighted. Each LiveData owns one dirty bit: 0x1 for the source, 0x2 for the flag and 0x4 for
 * the target. The view model variable owns 0x8, and a full refresh uses 0x10. executeBindings
 * rereads and re-registers a LiveData only when its own bit or one of the shared 0x8 and 0x10 bits
 * is set. onFieldChange turns LiveData updates into those bits, and setVariable sets 0x8.
 */
package ui.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import com.galvodex.powerfultool.R;
import je.BaseTranslateViewModel;
import je.TranslateSettingsViewModel;

public class LanguageHeaderBinding extends LanguageListBinding {

    /**
     * These views have no bound expression but still get fixed slots: 7 is the divider, 8 the
     * switch container and 9 the language list.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_ind, 7);
        sViewsWithIds.put(R.id.ll_switch, 8);
        sViewsWithIds.put(R.id.rv_language, 9);
    }
    public final LinearLayoutCompat languageLayout;
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat switchLayout;

    public LanguageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the root, 1 to 6 are views with bound expressions, and 7 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LanguageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one observer slot per LiveData, numbered as in
        // onFieldChange. titleText comes from slot 5 and subtitleText from slot 2.
        super(bindingComponent, root, 3
            ,(LinearLayoutCompat) bindings[8]
            ,(RecyclerView) bindings[9]
            ,(AppCompatTextView) bindings[5]
            ,(AppCompatTextView) bindings[2]
            ,(View) bindings[7]
            ,(AppCompatImageView) bindings[6]
            ,(AppCompatImageView) bindings[3]
            );
        this.languageLayout = (LinearLayoutCompat) bindings[4];
        this.languageLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchLayout = (LinearLayoutCompat) bindings[1];
        this.switchLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.arrowIcon.setTag(null);
        this.checkIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x10 is the full-refresh bit; it also gates the margin setup in executeBindings.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseTranslateViewModel.Language viewModelSourceLanguage2GetValue = null;
        int rotationChange = 0;
        Boolean viewModelLanguageChangedGetValue = null;
        BaseTranslateViewModel.Language viewModelTargetLanguage2GetValue = null;
        LiveData viewModelLanguageChanged = null;
        int rotationUnChange = 0;
        LiveData viewModelSourceLanguage2 = null;
        LiveData viewModelTargetLanguage2 = null;
        TranslateSettingsViewModel viewModel = mViewModel;
        int colorTargetLanguage = 0;
        boolean changedUnbox = false;
        boolean unChange = false;
        boolean unChangeUnbox = false;
        int colorLanguageChange = 0;

        // 0x1f is the union of every input bit, and each block below uses its own mask. For
        // example, 0x19 = 0x1 | 0x8 | 0x10, so the source language is reread when it changes, when
        // the view model is replaced or on a full refresh.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sourceLanguage2
                        viewModelSourceLanguage2 = viewModel.getSourceLanguage2();
                    }
                    // Registering slot 0 on the current LiveData makes its later updates call
                    // onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelSourceLanguage2);


                    if (viewModelSourceLanguage2 != null) {
                        // read viewModel.sourceLanguage2.getValue()
                        viewModelSourceLanguage2GetValue = (BaseTranslateViewModel.Language) viewModelSourceLanguage2.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageChanged
                        viewModelLanguageChanged = viewModel.getLanguageChanged();
                    }
                    updateLiveDataRegistration(1, viewModelLanguageChanged);


                    if (viewModelLanguageChanged != null) {
                        // read viewModel.languageChanged.getValue()
                        viewModelLanguageChangedGetValue = (Boolean) viewModelLanguageChanged.getValue();
                    }


                    // A null view model, a null LiveData and an unset value all unbox to false
                    // here.
                    changedUnbox = ViewDataBinding.safeUnbox(viewModelLanguageChangedGetValue);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (changedUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.languageChanged.getValue() ? 180 : 0
                rotationUnChange = (changedUnbox) ? (180) : (0);
                // read viewModel.languageChanged.getValue() ? Color.parseColor("#2247ED") : Color.parseColor("#333333")
                colorTargetLanguage = Color.parseColor((changedUnbox) ? ("#2247ED") : ("#333333"));
                // read !viewModel.languageChanged.getValue()
                unChange = !(changedUnbox);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (unChange) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read !viewModel.languageChanged.getValue() ? 180 : 0
                rotationChange = (unChange) ? (180) : (0);
                // read !viewModel.languageChanged.getValue() ? Color.parseColor("#2247ED") : Color.parseColor("#333333")
                colorLanguageChange = Color.parseColor((unChange) ? ("#2247ED") : ("#333333"));
                // unChange is already a primitive boolean, so this copies its value.
                unChangeUnbox = ViewDataBinding.safeUnbox(unChange);
            }
            // The target language uses mask 0x1c: its own bit 0x4 plus the shared 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetLanguage2
                        viewModelTargetLanguage2 = viewModel.getTargetLanguage2();
                    }
                    updateLiveDataRegistration(2, viewModelTargetLanguage2);


                    if (viewModelTargetLanguage2 != null) {
                        // read viewModel.targetLanguage2.getValue()
                        viewModelTargetLanguage2GetValue = (BaseTranslateViewModel.Language) viewModelTargetLanguage2.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, which the constructor and invalidateAll request; a new
            // view model alone does not repeat it.
            BindingAdapters.setMargin(this.rootLayout, "margin");
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Exactly one container is selected: the switch row when the flag is true, and the
            // language row when it is false.
            BindingAdapters.setSelected(this.switchLayout, changedUnbox);
            BindingAdapters.setSelected(this.languageLayout, unChangeUnbox);
            this.titleText.setTextColor(colorLanguageChange);
            this.subtitleText.setTextColor(colorTargetLanguage);
            ImageView arrowIconView = this.arrowIcon;
            Integer arrowTint = colorLanguageChange;
            if (arrowTint != null) {
                // The tint is built from a single color, so the icon shows that color in every
                // view state.
                arrowIconView.setImageTintList(ColorStateList.valueOf(arrowTint));
            }
            ImageView checkIconView = this.checkIcon;
            Integer checkTint = colorTargetLanguage;
            if (checkTint != null) {
                checkIconView.setImageTintList(ColorStateList.valueOf(checkTint));
            }
            // Rotation is applied only when the build SDK level is at least 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.arrowIcon.setRotation(rotationChange);
                this.checkIcon.setRotation(rotationUnChange);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // titleText shows the target language and subtitleText shows the source language; each
            // is refreshed under its own mask.
            BindingAdapters.setLabelText(this.titleText, viewModelTargetLanguage2GetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setLabelText(this.subtitleText, viewModelSourceLanguage2GetValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones initial value, counts as pending work.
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
        case 0 : {
            androidx.lifecycle.MutableLiveData sourceLanguage = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        case 1 : {
            androidx.lifecycle.MutableLiveData languageChanged = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        case 2 : {
            androidx.lifecycle.MutableLiveData targetLanguage = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (TranslateSettingsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
     * All ones until the constructor resets it to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
