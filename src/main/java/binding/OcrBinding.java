/*
 * Data binding for the camera translate layout. It watches three LiveData of TranslatorViewModel
 * (source language, target language and result) in slots 0 to 2, and each slot's dirty bit is 1
 * shifted by its slot number. Only views whose bits are dirty are set again. Ten further views are
 * located by id through sViewsWithIds and are exposed without any binding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galvodex.powerfultool.R;

import je.BaseTranslateViewModel;
import je.TranslatorViewModel;
import text.TextBindingAdapters;

/**
 * The camera translate screen. The two language buttons show the model's languages and resultText
 * its result; the other views are found by id.
 */
public class OcrBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array. Indices 0 to 3 hold the root and the
        // three bound views, so these start at 4.
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.flash_button, 5);
        sViewsWithIds.put(R.id.preview_view, 6);
        sViewsWithIds.put(R.id.preview_image, 7);
        sViewsWithIds.put(R.id.swap_button, 8);
        sViewsWithIds.put(R.id.copy_button, 9);
        sViewsWithIds.put(R.id.close_result_button, 10);
        sViewsWithIds.put(R.id.gallery_button, 11);
        sViewsWithIds.put(R.id.shutter_button, 12);
        sViewsWithIds.put(R.id.retake_button, 13);
    }

    public final AppCompatTextView sourceLanguageButton;
    public final AppCompatTextView targetLanguageButton;
    public final AppCompatTextView resultText;
    public final AppCompatImageView backButton;
    public final AppCompatTextView flashButton;
    public final TextureView previewView;
    public final AppCompatImageView previewImage;
    public final AppCompatTextView swapButton;
    public final AppCompatTextView copyButton;
    public final AppCompatTextView closeResultButton;
    public final AppCompatTextView galleryButton;
    public final AppCompatTextView shutterButton;
    public final AppCompatTextView retakeButton;
    /**
     * Set only through setVariable, which also marks it dirty. Assigning the field directly
     * triggers no rebind.
     */
    public TranslatorViewModel viewModel;

    // 0x1 sourceLanguage, 0x2 targetLanguage, 0x4 result, 0x8 viewModel, 0x10 initial bind
    public long mDirtyFlags = -1L;

    public OcrBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root, the three bound views and the ten views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private OcrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots, one for each observed value.
        super(bindingComponent, root, 3);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sourceLanguageButton = (AppCompatTextView) bindings[1];
        this.sourceLanguageButton.setTag(null);
        this.targetLanguageButton = (AppCompatTextView) bindings[2];
        this.targetLanguageButton.setTag(null);
        this.resultText = (AppCompatTextView) bindings[3];
        this.resultText.setTag(null);
        this.backButton = (AppCompatImageView) bindings[4];
        this.flashButton = (AppCompatTextView) bindings[5];
        this.previewView = (TextureView) bindings[6];
        this.previewImage = (AppCompatImageView) bindings[7];
        this.swapButton = (AppCompatTextView) bindings[8];
        this.copyButton = (AppCompatTextView) bindings[9];
        this.closeResultButton = (AppCompatTextView) bindings[10];
        this.galleryButton = (AppCompatTextView) bindings[11];
        this.shutterButton = (AppCompatTextView) bindings[12];
        this.retakeButton = (AppCompatTextView) bindings[13];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial-bind bit 0x10 is in every branch's mask, so the first pass sets all
            // three views.
            mDirtyFlags = 0x10L;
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
        // Only id 1, viewModel, is accepted. Its bit 0x8 then reruns all three branches.
        if (1 != variableId) return false;
        this.viewModel = (TranslatorViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    /** Local field n is the LiveData registered in slot n; its change sets bit 1 << n. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in slot 2, the result, sets 1 << 2 = 0x4, which reruns only the result branch.
        if (localFieldId > 2 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being set marks the next pass.
            mDirtyFlags = 0;
        }
        // The model is read once, so every branch uses the same one even if setVariable runs in
        // the meantime.
        TranslatorViewModel vm = this.viewModel;
        // 0x19 combines source 0x1, viewModel 0x8 and initial 0x10. A change to the target alone
        // (0x2) skips this branch.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<BaseTranslateViewModel.Language> source = vm != null ? vm.getSourceLanguage() : null;
            // Registering on every pass makes the observer follow a replaced model. With no model
            // there is nothing to observe, and the label gets null.
            updateLiveDataRegistration(0, source);
            adapters.BindingAdapters.setLabelText(this.sourceLanguageButton, source != null ? source.getValue() : null);
        }
        // 0x1a combines target 0x2, viewModel 0x8 and initial 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<BaseTranslateViewModel.Language> target = vm != null ? vm.getTargetLanguage() : null;
            updateLiveDataRegistration(1, target);
            adapters.BindingAdapters.setLabelText(this.targetLanguageButton, target != null ? target.getValue() : null);
        }
        // 0x1c combines result 0x4, viewModel 0x8 and initial 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<BaseTranslateViewModel.TranslateResult> result = vm != null ? vm.getResult() : null;
            updateLiveDataRegistration(2, result);
            BaseTranslateViewModel.TranslateResult value = result != null ? result.getValue() : null;
            // A missing LiveData, a missing value and a missing result all pass null text to
            // TextBindingAdapters.
            TextBindingAdapters.setText(this.resultText, value != null ? value.getText() : null);
        }
    }
}
