/*
 * Static helper that delegates to the data binding library's TextViewBindingAdapter.setText, which
 * does the unchanged-text check.
 */
package text;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Sets a bound text, leaving the view alone when the text is unchanged. */
public class TextBindingAdapters {
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
