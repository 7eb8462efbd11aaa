/*
 * Binds a ProfileItem to a list row: its display name, its flag image, its selected state and a
 * check icon. The name and the flag resource come from ProxyProfiles.INSTANCE, looked up with
 * item.getProfile() on each bind. Bit 0x1 marks a new or changed item and bit 0x2 a full refresh;
 * executeBindings touches the views only when one of them is set.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.galvodex.powerfultool.R;
import model.ProfileItem;
import text.TextBindingAdapters;
import app.vpn.ProxyProfiles;

public class LanguageItemBinding extends ItemBindingBase {

    public final LinearLayoutCompat container;
    public final ImageFilterView icon;
    public final TextView title;
    public final AppCompatImageView statusIcon;

    public LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots and no extra id map: 0 is the container, 1 the icon, 2 the title and 3 the
        // status icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageFilterView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.statusIcon = (AppCompatImageView) bindings[3];
        this.statusIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 requests a full bind and replaces the all-ones value set by the field
            // initializer.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSelectedVisibility = 0;
        String itemNameDisplayName = null;
        boolean safeUnboxItemSelected = false;
        int itemNameDisplayDrawable = 0;
        boolean itemSelected = false;
        ProfileItem item = this.item;

        // With a null item the defaults stand: no title, drawable 0 and not selected, so the
        // status icon becomes INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read display name of item.name
                itemNameDisplayName = ProxyProfiles.INSTANCE.getDisplayName(item.getProfile());
                // read item.selected
                itemSelected = item.getSelected();
                // read display drawable of item.name
                itemNameDisplayDrawable = ProxyProfiles.INSTANCE.getFlagResource(item.getProfile());
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x8;
                }
                else {
                    dirtyFlags |= 0x4;
                }
            }
            // read item.selected ? VISIBLE : INVISIBLE
            itemSelectedVisibility = itemSelected ? View.VISIBLE : View.INVISIBLE;
            safeUnboxItemSelected = itemSelected;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Container selection and check-icon visibility both follow the same selected value.
            BindingAdapters.setSelected(this.container, safeUnboxItemSelected);
            BindingAdapters.setImageRes(this.icon, itemNameDisplayDrawable);
            TextBindingAdapters.setText(this.title, itemNameDisplayName);
            this.statusIcon.setVisibility(itemSelectedVisibility);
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
            ProfileItem languageItem = (ProfileItem) object;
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
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            ProfileItem languageItem = (ProfileItem) variable;
            // Moves observation at slot 0 to the new item, so its notifications reach
            // onFieldChange.
            updateRegistration(0, languageItem);
            this.item = languageItem;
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
     * All ones until the constructor sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
