/*
 * Drives the text-translation screen's language popup under Robolectric and checks its list, its
 * download prompt, the download of one language's model, and the pick of a source language. The
 * static helpers open the popup by clicking a screen view, lay its list out tall enough to bind
 * many rows, find one row by language code, and find a prompt button by its text. The single test
 * chains them in that order on one screen. ModelStates is a process-wide singleton, so its states
 * are cleared before and after each test so that one run's model states never reach the next.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvodex.powerfultool.view.PopLanguageV;
import com.galvodex.powerfultool.view.TextTranslateV;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.lxj.xpopup.impl.ConfirmPopupView;
import java.util.ArrayList;
import java.util.List;
import je.BaseTranslateViewModel.TranslateStatus;
import je.DefaultAdViewModel;
import model.LanguageItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import translate.ModelStates;

/** Job 4: the language popup lists every language with its model state, downloads, and picks only downloaded ones. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePopupTest {
    /**
     * Runs both as setup and as teardown, because ModelStates keeps its states in a shared
     * singleton.
     */
    @Before
    @After
    public void resetStates() {
        ModelStates.INSTANCE.getStates().clear();
    }

    /** Opens the popup with a button of the text screen, binds every row and waits for each row's model state. */
    static PopLanguageV open(TextTranslateV screen, View button) {
        button.performClick();
        PopLanguageV pop = Screens.find(screen.getWindow().getDecorView(), PopLanguageV.class);
        assertNotNull("popup shown", pop);
        RecyclerView list = pop.binding.languageList;
        // The 100000-pixel exact height makes the RecyclerView lay out as tall as that, so it
        // binds many rows in one pass and not only those that fit a phone screen.
        int all = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), all);
        list.layout(0, 0, 1080, 100000);
        assertTrue(Screens.waitFor(() -> pop.getItems().stream().allMatch(
                it -> ModelStates.INSTANCE.getStates().get(it.language.getCode()).getValue() != null)));
        return pop;
    }

    /**
     * Searches linearly from index 0 for the item with the given code, so a code that is not
     * listed runs past the end and fails with an index error. It then scrolls there and waits for
     * a bound holder, because scrolling only takes effect on a later layout pass.
     */
    static PopLanguageV.LanguageViewHolder row(PopLanguageV pop, String code) {
        int i = 0;
        while (!pop.getItems().get(i).language.getCode().equals(code)) i++;
        RecyclerView list = pop.binding.languageList;
        list.scrollToPosition(i);
        // Copies i into an effectively final local so the lambdas below can capture it.
        int at = i;
        assertTrue(Screens.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null));
        return (PopLanguageV.LanguageViewHolder) list.findViewHolderForAdapterPosition(at);
    }

    /**
     * Expects exactly one view with this text, so a missing or duplicated label fails here rather
     * than clicking the wrong button.
     */
    static TextView button(ConfirmPopupView prompt, String text) {
        ArrayList<View> found = new ArrayList<>();
        prompt.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return (TextView) found.get(0);
    }

    @Test
    public void listDownloadPromptAndPick() {
        TextTranslateV screen = Robolectric.buildActivity(TextTranslateV.class).setup().get();
        DefaultAdViewModel model = screen.getModel();
        model.getInputText().setValue("hello");
        PopLanguageV pop = open(screen, screen.getLayoutBinding().leftContainer);

        List<String> codes = new ArrayList<>();
        for (LanguageItem item : pop.getItems()) {
            codes.add(item.language.getCode());
            // The message argument is the code, so a failure names the language; only English
            // starts as DONE and every other language as NOT.
            assertEquals(item.language.getCode(), item.language.getCode().equals("en") ? TranslateStatus.DONE : TranslateStatus.NOT, item.translateStatus);
        }
        // Comparing with getAllLanguages checks both that every language is listed and that the
        // order is the same.
        assertEquals(TranslateLanguage.getAllLanguages(), codes);
        assertEquals(codes.size(), pop.binding.languageList.getAdapter().getItemCount());
        assertEquals("German", row(pop, "de").getBinding().statusText.getText().toString());

        // A language without its model: the prompt, the row disabled until either button, nothing picked.
        View de = row(pop, "de").itemView;
        // The first pass closes the prompt with "Got it!" and the second with the first child of
        // that button's parent, the other button beside it. Either way the prompt detaches, the
        // row is enabled again, and the source language, the input and the popup stay as they
        // were.
        for (int cancel = 0; cancel < 2; cancel++) {
            de.performClick();
            ConfirmPopupView prompt = Screens.find(screen.getWindow().getDecorView(), ConfirmPopupView.class);
            assertNotNull("prompt shown", prompt);
            assertTrue(Screens.texts(prompt).contains("Please download the German language pack first!"));
            assertFalse(de.isEnabled());
            TextView gotIt = button(prompt, "Got it!");
            (cancel == 1 ? ((ViewGroup) gotIt.getParent()).getChildAt(0) : gotIt).performClick();
            assertNull(prompt.getParent());
            assertTrue(de.isEnabled());
            assertEquals("en", model.getSourceLanguage().getValue().getCode());
            assertEquals("hello", model.getInputText().getValue());
            assertTrue(pop.isAttachedToWindow());
        }

        // The download icon: the row spins while the model downloads, then shows it done.
        PopLanguageV.LanguageViewHolder holder = row(pop, "de");
        // The icon click sets ING at once, so the status and the running animator are checked
        // before any looper run; the wait then lets the download finish and stop the animator.
        holder.getBinding().iconView.performClick();
        assertEquals(TranslateStatus.ING, holder.getItem().translateStatus);
        assertTrue(holder.getAnimator().isRunning());
        assertTrue(Screens.waitFor(() -> holder.getItem().translateStatus == TranslateStatus.DONE));
        assertFalse(holder.getAnimator().isRunning());

        // A downloaded language is picked as the source (which clears the input) and the popup closes.
        row(pop, "de").itemView.performClick();
        // Lets the posted pick and the popup's dismissal run before the source, the input and the
        // window are checked.
        Screens.idle();
        assertEquals("de", model.getSourceLanguage().getValue().getCode());
        assertEquals("", model.getInputText().getValue());
        assertNull(pop.getParent());
        assertNull(Screens.find(screen.getWindow().getDecorView(), PopLanguageV.class));
    }
}
