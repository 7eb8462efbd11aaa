/*
 * Static helpers called by layout bindings. The two language helpers turn a possibly null language
 * into input for the image and text helpers, so a null language always clears the icon and passes
 * null text on.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvodex.powerfultool.R;

import je.BaseTranslateViewModel;

/** The binding adapters the layouts' bindings call. */
public class BindingAdapters {

    /** "margin" moves the view below the status bar by adding its height to the top margin. */
    public static void setMargin(View view, String type) {
        // getIdentifier returns 0 when the platform defines no such dimen, and the id > 0 test
        // below then skips the change.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only MarginLayoutParams have topMargin. It is increased rather than replaced, so a
        // margin set in the layout stays below the added height.
        if ("margin".equals(type) && id > 0 && params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += view.getResources().getDimensionPixelSize(id);
            // Setting the params back asks for a new layout, which is what applies the changed
            // margin.
            view.setLayoutParams(params);
        }
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setGone(View view, boolean gone) {
        // gone true maps to GONE and false to VISIBLE. These helpers never set INVISIBLE.
        setVisible(view, !gone);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setClickable(View view, boolean clickable) {
        view.setClickable(clickable);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** 0 clears the image. */
    public static void setImageRes(ImageView view, int res) {
        if (res == 0) view.setImageDrawable(null);
        else view.setImageResource(res);
    }

    public static void setFilterIcon(ImageView view, BaseTranslateViewModel.Language language) {
        // A null language reaches the res == 0 branch of setImageRes. Every non-null language
        // shows the same ic_language drawable.
        setImageRes(view, language == null ? 0 : R.drawable.ic_language);
    }

    public static void setLabelText(TextView view, BaseTranslateViewModel.Language language) {
        text.TextBindingAdapters.setText(view, language == null ? null : language.getDisplayName());
    }
}
