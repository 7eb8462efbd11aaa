/*
 * Concrete binding that keeps an edit field, two language icon and label pairs, a result text,
 * container enabled states and several visibilities in sync with six LiveData values of the view
 * model. setVariable stores the model and marks bit 0x40, and each LiveData change arrives through
 * onFieldChange and marks its own bit from 0x1 to 0x20. Bit 0x80 marks the initial or invalidated
 * bind. executeBindings snapshots the bits, re-reads and re-registers only the matching LiveData,
 * then pushes values through the binding adapters under the same masks.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.galvodex.powerfultool.R;

public class NativeAdItemBindingImpl extends NativeAdItemBinding  {

    /**
     * Slots 14 to 22 hold views found only by resource id. Slots 0 to 13 are tagged views with
     * binding expressions, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.v_divider, 15);
        sViewsWithIds.put(R.id.n_content_root, 16);
        sViewsWithIds.put(R.id.n_native_view, 17);
        sViewsWithIds.put(R.id.n_icon_view, 18);
        sViewsWithIds.put(R.id.n_tv_title, 19);
        sViewsWithIds.put(R.id.n_tv_desc, 20);
        sViewsWithIds.put(R.id.n_tv_ad_tag, 21);
        sViewsWithIds.put(R.id.n_btn_action, 22);
    }
    /**
     * Views bound by expressions that have no superclass field. The number in each name is not its
     * slot: mboundView2 holds slot 4, mboundView4 slot 5, mboundView6 slot 8 and mboundView9 slot
     * 9.
     */
    public final ImageFilterView mboundView2;
    public final AppCompatTextView mboundView4;
    public final ImageFilterView mboundView6;
    public final AppCompatTextView mboundView9;

    // 0x1-0x20: observed LiveData fields, 0x40: viewModel, 0x80: initial bind
    public long dirtyFlags = -1L;
    /**
     * 23 slots, indexes 0 to 22, the highest being n_btn_action at slot 22.
     */
    public NativeAdItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * A local field count of 6 reserves one observer id per LiveData, ids 0 to 5. Slots map to
     * parameters out of order; for example, slot 13 becomes viewOne and slot 6 becomes viewFour.
     */
    private NativeAdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (AppCompatEditText) bindings[10]
            , (Guideline) bindings[14]
            , (AppCompatImageView) bindings[1]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatTextView) bindings[22]
            , (MaterialCardView) bindings[16]
            , (ImageFilterView) bindings[18]
            , (NativeAdView) bindings[17]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[15]
            , (View) bindings[11]
            , (View) bindings[6]
            );
        // Clearing each tagged view's tag removes the binding tag that mapBindings used to locate
        // it.
        this.editText.setTag(null);
        this.iconView.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageFilterView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageFilterView) bindings[8];
        this.mboundView6.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        this.viewOne.setTag(null);
        this.viewThree.setTag(null);
        this.viewFour.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // 0x80 is part of every mask in executeBindings, so the first pass reads all six LiveData
        // and applies the margins. All six values are null while no view model is set.
        synchronized(this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The lock pairs with the writers in setVariable
        // and the change handlers.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each read block below shares its mask with one apply block, so a value is pushed to
        // views only in a pass that just recomputed it. The null and false defaults apply when the
        // model or a LiveData is missing.
        je.DefaultAdViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelHasAd = null;
        LiveData<je.BaseTranslateViewModel.Language> viewModelStartLanguage = null;
        java.lang.String viewModelTranslateResultGetText = null;
        LiveData<java.lang.String> viewModelInputText = null;
        LiveData<je.BaseTranslateViewModel.Language> viewModelEndLanguage = null;
        LiveData<je.BaseTranslateViewModel.TranslateResult> viewModelTranslateResult = null;
        boolean viewModelHasAdGetValueViewVISIBLEViewGONE = false;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelHasAdGetValue = null;
        boolean viewModelIsLoadingGetValueViewVISIBLEViewGONE = false;
        boolean viewModelHasAdGetValueViewGONEViewVISIBLE = false;
        java.lang.String viewModelInputTextGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        je.BaseTranslateViewModel.Language viewModelEndLanguageGetValue = null;
        je.BaseTranslateViewModel.Language viewModelStartLanguageGetValue = null;
        je.BaseTranslateViewModel.TranslateResult viewModelTranslateResultGetValue = null;

        // 0xff covers all eight flag bits, so this gate is false only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc2 combines initial 0x80, viewModel 0x40 and startLanguage 0x02. For example,
                // a startLanguage change sets only 0x02, so only this block and the icon and label
                // apply block run.
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.startLanguage
                            viewModelStartLanguage = viewModel.getSourceLanguage();
                        }
                        // Registering under id 1 routes future changes to onFieldChange case 1.
                        // Passing null when there is no model drops any earlier registration.
                        updateLiveDataRegistration(1, viewModelStartLanguage);


                        if (viewModelStartLanguage != null) {
                            // read viewModel.startLanguage.getValue()
                            viewModelStartLanguageGetValue = viewModelStartLanguage.getValue();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.translateResult
                            viewModelTranslateResult = viewModel.getResult();
                        }
                        // Id 0 pairs with onChangeViewModelTranslateResult, which sets bit 0x01
                        // (mask 0xc1).
                        updateLiveDataRegistration(0, viewModelTranslateResult);


                        if (viewModelTranslateResult != null) {
                            // read viewModel.translateResult.getValue()
                            viewModelTranslateResultGetValue = viewModelTranslateResult.getValue();
                        }


                        // The description text stays null if the model, the LiveData or its value
                        // is null.
                        if (viewModelTranslateResultGetValue != null) {
                            // read viewModel.translateResult.getValue().text
                            viewModelTranslateResultGetText = viewModelTranslateResultGetValue.getText();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.endLanguage
                            viewModelEndLanguage = viewModel.getTargetLanguage();
                        }
                        // Id 3 pairs with onChangeViewModelEndLanguage and bit 0x08 (mask 0xc8).
                        updateLiveDataRegistration(3, viewModelEndLanguage);


                        if (viewModelEndLanguage != null) {
                            // read viewModel.endLanguage.getValue()
                            viewModelEndLanguageGetValue = viewModelEndLanguage.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.inputText
                            viewModelInputText = viewModel.getInputText();
                        }
                        // Id 4 pairs with onChangeViewModelInputText and bit 0x10 (mask 0xd0).
                        updateLiveDataRegistration(4, viewModelInputText);


                        if (viewModelInputText != null) {
                            // read viewModel.inputText.getValue()
                            viewModelInputTextGetValue = viewModelInputText.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.hasAd
                            viewModelHasAd = viewModel.getHasResult();
                        }
                        // Id 2 pairs with onChangeViewModelHasAd and bit 0x04 (mask 0xc4).
                        updateLiveDataRegistration(2, viewModelHasAd);


                        if (viewModelHasAd != null) {
                            // read viewModel.hasAd.getValue()
                            viewModelHasAdGetValue = viewModelHasAd.getValue();
                        }


                        // A null value leaves this flag false, so null and false both pass false
                        // for descView and viewThree.
                        if (viewModelHasAdGetValue != null) {
                            viewModelHasAdGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelHasAdGetValue);
                        }
                        // The inverse drives viewOne: a true value gives false here, while null or
                        // false gives true.
                        viewModelHasAdGetValueViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(!viewModelHasAdGetValueViewVISIBLEViewGONE);
                }
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isVisible();
                        }
                        // Id 5 pairs with onChangeViewModelIsLoading and bit 0x20 (mask 0xe0).
                        updateLiveDataRegistration(5, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.getValue()
                            viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                        }


                        // A null value counts as false, so the four views below receive false.
                        if (viewModelIsLoadingGetValue != null) {
                            viewModelIsLoadingGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                        }
                }
        }
        // An inputText change sets 0x10, which among the apply masks matches only 0xd0, so this is
        // the only view updated in that pass.
        if ((dirtyFlags & 0xd0L) != 0) {
            text.TextBindingAdapters.setText(this.editText, viewModelInputTextGetValue);
        }
        // The margins are applied only on the initial or invalidated pass; setting a new model
        // (0x40) does not repeat them.
        if ((dirtyFlags & 0x80L) != 0) {
            adapters.BindingAdapters.setMargin(this.iconView, "margin");
            adapters.BindingAdapters.setMargin(this.titleView, "margin");
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // viewOne receives both this flag and, further down, the inverted hasAd visibility
            // flag.
            adapters.BindingAdapters.setEnabled(this.leftContainer, viewModelIsLoadingGetValueViewVISIBLEViewGONE);
            adapters.BindingAdapters.setEnabled(this.rightContainer, viewModelIsLoadingGetValueViewVISIBLEViewGONE);
            adapters.BindingAdapters.setEnabled(this.viewOne, viewModelIsLoadingGetValueViewVISIBLEViewGONE);
            adapters.BindingAdapters.setEnabled(this.viewFour, viewModelIsLoadingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The start language feeds slots 4 and 5 and the end language feeds slots 8 and 9.
            // Each pair gets the same Language value, which is null when unset.
            adapters.BindingAdapters.setFilterIcon(this.mboundView2, viewModelStartLanguageGetValue);
            adapters.BindingAdapters.setLabelText(this.mboundView4, viewModelStartLanguageGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            adapters.BindingAdapters.setFilterIcon(this.mboundView6, viewModelEndLanguageGetValue);
            adapters.BindingAdapters.setLabelText(this.mboundView9, viewModelEndLanguageGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            text.TextBindingAdapters.setText(this.descView, viewModelTranslateResultGetText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            adapters.BindingAdapters.setVisible(this.descView, viewModelHasAdGetValueViewVISIBLEViewGONE);
            adapters.BindingAdapters.setVisible(this.viewOne, viewModelHasAdGetValueViewGONEViewVISIBLE);
            adapters.BindingAdapters.setVisible(this.viewThree, viewModelHasAdGetValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (je.DefaultAdViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            // Notifies the property-change callbacks on this binding that variable 1 changed,
            // before the rebind is scheduled.
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTranslateResult((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelStartLanguage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelHasAd((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEndLanguage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelInputText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTranslateResult(androidx.lifecycle.MutableLiveData ViewModelTranslateResult, int fieldId) {
        // LiveData observers report fieldId 0. Any other id is ignored and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartLanguage(androidx.lifecycle.MutableLiveData ViewModelStartLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAd(androidx.lifecycle.MutableLiveData ViewModelHasAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndLanguage(androidx.lifecycle.MutableLiveData ViewModelEndLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.lifecycle.MutableLiveData ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
