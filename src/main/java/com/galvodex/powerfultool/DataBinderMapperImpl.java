/*
 * Maps data binding root tags to layout ids and binding classes for the app's thirteen layouts.
 * getDataBinder first asks getLayoutId whether the view's tag belongs to the requested layout id,
 * then builds the binding class paired with that tag, so both switches must list the same tags.
 * The multi-view form always returns null, and convertBrIdToString knows only two variable ids.
 */
package com.galvodex.powerfultool;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityLaunchBinding;
import binding.ItemLanguageBinding;
import binding.ItemProfileBinding;
import binding.OcrBinding;
import ui.binding.ConnectStatusBinding;
import ui.binding.ConnectingAdBinding;
import ui.binding.DialogBinding;
import ui.binding.HomeMenuBindingImpl;
import ui.binding.LanguageHeaderBinding;
import ui.binding.NativeAdItemBindingImpl;
import ui.binding.OptionsBindingImpl;
import ui.binding.ProfilesBindingImpl;
import ui.binding.WebPageBinding;

/** Finds each layout's binding by the root tag "layout/NAME_0" that the layout carries. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A view with no tag was not inflated from a data binding layout, so this fails loudly
        // instead of returning null.
        if (tag == null) throw new RuntimeException("view must have a tag");
        // A tag for a different layout yields null rather than a mismatched binding. Example: a
        // root tagged layout/item_profile_0, asked for with R.layout.item_language, returns null.
        if (getLayoutId(tag.toString()) != layoutId) return null;
        // Binding class names do not follow the layout names, e.g. activity_translate gets
        // HomeMenuBindingImpl; this switch alone decides each pairing.
        switch (tag.toString()) {
            case "layout/activity_launch_0": return new ActivityLaunchBinding(component, view);
            case "layout/activity_translate_0": return new HomeMenuBindingImpl(component, view);
            case "layout/activity_text_translate_0": return new NativeAdItemBindingImpl(component, view);
            case "layout/activity_ocr_0": return new OcrBinding(component, view);
            case "layout/activity_vpn_0": return new ConnectingAdBinding(component, view);
            case "layout/activity_profiles_0": return new ProfilesBindingImpl(component, view);
            case "layout/activity_v_result_0": return new ConnectStatusBinding(component, view);
            case "layout/activity_setting_0": return new OptionsBindingImpl(component, view);
            case "layout/activity_privacy_web_0": return new WebPageBinding(component, view);
            case "layout/dialog_v_guide_0": return new DialogBinding(component, view);
            case "layout/pop_language_0": return new LanguageHeaderBinding(component, view);
            case "layout/item_language_0": return new ItemLanguageBinding(component, view);
            case "layout/item_profile_0": return new ItemProfileBinding(component, view);
            // Reached when an unknown tag comes with layout id 0, because getLayoutId also gives 0
            // for such a tag.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never bound through this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, which is never a valid resource id.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/activity_launch_0": return R.layout.activity_launch;
            case "layout/activity_translate_0": return R.layout.activity_translate;
            case "layout/activity_text_translate_0": return R.layout.activity_text_translate;
            case "layout/activity_ocr_0": return R.layout.activity_ocr;
            case "layout/activity_vpn_0": return R.layout.activity_vpn;
            case "layout/activity_profiles_0": return R.layout.activity_profiles;
            case "layout/activity_v_result_0": return R.layout.activity_v_result;
            case "layout/activity_setting_0": return R.layout.activity_setting;
            case "layout/activity_privacy_web_0": return R.layout.activity_privacy_web;
            case "layout/dialog_v_guide_0": return R.layout.dialog_v_guide;
            case "layout/pop_language_0": return R.layout.pop_language;
            case "layout/item_language_0": return R.layout.item_language;
            case "layout/item_profile_0": return R.layout.item_profile;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 is _all and id 1 is viewModel; any other id gives null.
        return id == 0 ? "_all" : id == 1 ? "viewModel" : null;
    }
}
