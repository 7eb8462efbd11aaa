/*
 * Abstract data-binding base that carries the ProfileItem which a row binding reads when it binds.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.ProfileItem;

public abstract class ItemBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;
    /**
     * Read by subclasses in executeBindings; it stays null until a variable is set.
     */
    public ProfileItem item;

    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
