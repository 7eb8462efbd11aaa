/*
 * Exercises the text translation screen end to end. The target language is picked through the
 * language popup, and typed input flows into the view model. The translate button shows an
 * interstitial before the result, and the clear button resets input and result while keeping the
 * target. A second case sets a source language whose pack was never downloaded and expects an
 * error message instead of a result. setUp and tearDown save and restore the shared singletons
 * (model states, ad show counter, referrer mode) because they outlive each test.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.adlimit.AdLimiter;
import app.geo.NetworkStore;
import com.galvodex.powerfultool.view.PopLanguageV;
import com.galvodex.powerfultool.view.TextTranslateV;
import je.BaseTranslateViewModel.Language;
import je.BaseTranslateViewModel.TranslateStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import je.DefaultAdViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import translate.ModelStates;
import ui.binding.NativeAdItemBinding;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

/** Job 3: type, pick the target in the popup, translate with the interstitial step, clear; a missing source pack. */
@RunWith(RobolectricTestRunner.class)
public class TextTranslateTest {
    /**
     * Values found before the test, put back in tearDown so later tests see the singletons as they
     * were.
     */
    private int shows;
    private long mode;

    @Before
    public void setUp() {
        // Cleared so no states recorded by an earlier test carry over into this one.
        ModelStates.INSTANCE.getStates().clear();
        shows = AdLimiter.INSTANCE.getShows();
        // Zero, so the single show expected after translating is counted from a known start.
        AdLimiter.INSTANCE.setShows(0);
        mode = NetworkStore.INSTANCE.getReferrerMode();
        NetworkStore.INSTANCE.setReferrerMode(1L); // interstitials allowed for every referrer
    }

    @After
    public void tearDown() {
        ModelStates.INSTANCE.getStates().clear();
        AdLimiter.INSTANCE.setShows(shows);
        NetworkStore.INSTANCE.setReferrerMode(mode);
    }

    /**
     * Gives the view's collected texts in list form while it is visible and an empty string
     * otherwise, so a hidden result area compares equal to "".
     */
    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? Screens.texts(view).toString() : "";
    }

    @Test
    public void translateHelloToGerman() {
        TextTranslateV screen = Robolectric.buildActivity(TextTranslateV.class).setup().get();
        DefaultAdViewModel model = screen.getModel();
        NativeAdItemBinding views = screen.getLayoutBinding();
        // The German pack is downloaded and awaited before the popup opens, so the de row reports
        // DONE.
        a9.i_2 download = RemoteModelManager.getInstance().b(TranslateRemoteModel.class).b(new TranslateRemoteModel("de"), new DownloadConditions());
        assertTrue(Screens.waitFor(download::p));

        PopLanguageV pop = LanguagePopupTest.open(screen, views.rightContainer);
        PopLanguageV.LanguageViewHolder de = LanguagePopupTest.row(pop, "de");
        assertEquals(TranslateStatus.DONE, de.getItem().translateStatus);
        // A click on the row picks it as target and closes the popup, which leaves the popup
        // detached.
        de.itemView.performClick();
        Screens.idle();
        assertNull(pop.getParent());
        assertEquals("en", model.getSourceLanguage().getValue().getCode());
        assertEquals("de", model.getTargetLanguage().getValue().getCode());

        views.editText.setText("hello");
        Screens.idle();
        assertEquals("hello", model.getInputText().getValue());
        // Translate is clicked only once an interstitial is pending, so the show counter moves by
        // exactly one.
        assertTrue("the interstitial is loaded", Screens.waitFor(() -> model.getPendingData() != null));
        List<Boolean> translating = new ArrayList<>();
        // observeForever records every posted value, so the list shows the busy flag going true
        // then false around one translation.
        model.isTranslating().observeForever(translating::add);
        views.viewOne.performClick();
        // The expected translation is the target code in brackets followed by the input.
        assertTrue(Screens.waitFor(() -> "[de] hello".contentEquals(views.descView.getText())));
        assertEquals("[[de] hello]", shown(views.descView));
        // The translate button hides while a result is shown and is visible again after clearing.
        assertEquals(View.GONE, views.viewOne.getVisibility());
        assertEquals(Arrays.asList(true, false), translating);
        assertEquals("the interstitial was shown before the result", 1, AdLimiter.INSTANCE.getShows());
        assertFalse(model.isBusy());

        views.viewFour.performClick();
        Screens.idle();
        assertEquals("", views.editText.getText().toString());
        assertEquals("", shown(views.descView));
        assertEquals(View.VISIBLE, views.viewOne.getVisibility());
        assertEquals("de", model.getTargetLanguage().getValue().getCode());
    }

    @Test
    public void missingSourcePackAsksForDownload() {
        TextTranslateV screen = Robolectric.buildActivity(TextTranslateV.class).setup().get();
        DefaultAdViewModel model = screen.getModel();
        // A source whose pack was never downloaded in this test; the error message names it as
        // German.
        model.setSourceLanguage(new Language("de"));
        Screens.idle();
        screen.getLayoutBinding().editText.setText("hello");
        Screens.idle();
        screen.getLayoutBinding().viewOne.performClick();
        // The error is set asynchronously, so it is awaited; the translating flag ends false and
        // no result is shown.
        assertTrue(Screens.waitFor(() -> model.getErrorMessage().getValue() != null));
        assertEquals("Please download the German language pack first!", model.getErrorMessage().getValue());
        assertEquals(Boolean.FALSE, model.isTranslating().getValue());
        assertEquals("", shown(screen.getLayoutBinding().descView));
    }
}
