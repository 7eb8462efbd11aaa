package app.ui.screen;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvodex.powerfultool.view.TextTranslateV;

/**
 * 输入文字翻译
 */
public final class InputClickListener implements View.OnClickListener {
    public final TextTranslateV host;
    public final int selector;

    /**
     * <editor-fold desc="Description">
     *
     * @param selector
     * 	<ul>
     *  <li>0 - hides the keyboard, then translates</li>
     *  <li>1 - showLanguagePicker with true</li>
     *  <li>2 - showLanguagePicker with false</li>
     *  <li>other - clearInput</li>
     *  </ul>
     * </editor-fold>
     */
    public InputClickListener(TextTranslateV host, final int selector) {
        this.host = host;
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        // Fixed at construction. Any value other than 0, 1 or 2 clears the input.
        switch (selector) {
            case 0:
                Object systemService = v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The instanceof check turns a null or a differently typed service into null, and
                // hiding is then skipped.
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    // The keyboard is hidden before translate runs, using the clicked view's
                    // window token.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                host.getModel().translateCurrent(true);
                break;
            case 1:
                // Cases 1 and 2 differ only in the boolean passed to showLanguagePicker.
                host.getModel().showLanguagePicker(host, true);
                break;
            case 2:
                host.getModel().showLanguagePicker(host, false);
                break;
            default:
                host.getModel().getInputText().setValue("");
                break;
        }
    }
}
