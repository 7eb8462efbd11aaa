/*
 * Reuses DownloadItemBinding's views and model for the item_language layout and adds only a typed
 * inflate.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.galvodex.powerfultool.R;

import ui.binding.DownloadItemBinding;

/** PopLanguageV's language row (item_language): DownloadItemBinding's views and model. */
public class ItemLanguageBinding extends DownloadItemBinding {

    public ItemLanguageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class from the layout, so the return type holds only
        // while item_language maps to this class.
        return DataBindingUtil.inflate(inflater, R.layout.item_language, parent, attachToParent);
    }
}
