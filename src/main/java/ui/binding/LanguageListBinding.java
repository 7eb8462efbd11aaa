/*
 * Abstract binding for the pop_language layout. It holds the views shared with its concrete
 * binding and the TranslateSettingsViewModel variable. Subclasses pass the views found by
 * mapBindings to the constructor, and inflate lets data binding create the binding object for that
 * layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvodex.powerfultool.R;
import je.TranslateSettingsViewModel;

public abstract class LanguageListBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final RecyclerView languageList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View divider;
    public final AppCompatImageView arrowIcon;
    public final AppCompatImageView checkIcon;
    /**
     * Assigned by the subclass's setVariable and read in executeBindings; it is null until a view
     * model is set.
     */
    public TranslateSettingsViewModel mViewModel;

    public LanguageListBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayoutCompat switchLayout, RecyclerView languageList, AppCompatTextView titleText, AppCompatTextView subTitleText, View divider, AppCompatImageView arrowIcon, AppCompatImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.languageList = languageList;
        this.titleText = titleText;
        this.subtitleText = subTitleText;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
    }

    public static LanguageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding data binding maps to R.layout.pop_language; attachToRoot has
        // the usual LayoutInflater meaning.
        return DataBindingUtil.inflate(inflater, R.layout.pop_language, root, attachToRoot);
    }
}
