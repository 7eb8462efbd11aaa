/*
 * Base binding for a profiles layout that exposes an image, a RecyclerView list and a title as
 * public final fields. These are assigned once by the constructor after ViewDataBinding is
 * initialised.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfilesBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final RecyclerView profilesList;
    public final AppCompatTextView titleView;

    public ProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, AppCompatImageView imageView, RecyclerView profilesList, AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.profilesList = profilesList;
        this.titleView = titleView;
    }
}
