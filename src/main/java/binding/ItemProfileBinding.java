/*
 * Reuses LanguageItemBinding for the item_profile layout; only the typed inflate entry point is
 * new.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.galvodex.powerfultool.R;

import ui.binding.LanguageItemBinding;

/** ProfilesV's server cell (item_profile): LanguageItemBinding's flag, name and check. */
public class ItemProfileBinding extends LanguageItemBinding {

    public ItemProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ItemProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller adds the root later, which is what list adapters
        // need.
        return DataBindingUtil.inflate(inflater, R.layout.item_profile, parent, attachToParent);
    }
}
