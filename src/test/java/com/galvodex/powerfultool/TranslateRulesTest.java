/*
 * Checks the view model rules behind text translation without any screen. It covers which language
 * changes clear the input and result, what the pick callback does for source and target, when
 * translateCurrent refuses to start, and how TranslatorCache bounds and closes translators. Every
 * model starts from the state built by model(): input set, an old result and hasResult true. A
 * clear therefore shows as all three being reset.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import je.BaseTranslateViewModel;
import je.BaseTranslateViewModel.Language;
import je.BaseTranslateViewModel.LanguagePickCallback;
import je.BaseTranslateViewModel.TranslatorCache;
import je.SimpleTranslateViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.google.mlkit.nl.translate.TranslatorOptions;

/** The rules the text translation rests on: language changes, picks, the translator cache, translateCurrent's guards. */
@RunWith(RobolectricTestRunner.class)
public class TranslateRulesTest {
    /**
     * Languages are compared by equals, so a new Language("en") matches the model's default
     * source.
     */
    private static final Language EN = new Language("en"), DE = new Language("de"), FR = new Language("fr");

    private static BaseTranslateViewModel model(String input) {
        BaseTranslateViewModel vm = new SimpleTranslateViewModel();
        vm.getInputText().setValue(input);
        // vm.new is needed because TranslateResult is an inner class bound to this model.
        vm.getResult().setValue(vm.new TranslateResult("old", null));
        vm.getHasResult().setValue(true);
        return vm;
    }

    private static void assertCleared(BaseTranslateViewModel vm) {
        assertEquals("", vm.getInputText().getValue());
        assertNull(vm.getResult().getValue().getText());
        assertEquals(false, vm.getHasResult().getValue());
    }

    @Test
    public void sourceChangeClearsAndSwapGoesThroughIt() {
        BaseTranslateViewModel vm = model("hi");
        // Setting the source it already has (en) changes nothing; only a different source clears
        // input and result.
        vm.setSourceLanguage(new Language("en"));
        assertEquals("hi", vm.getInputText().getValue());
        assertEquals("old", vm.getResult().getValue().getText());
        vm.setSourceLanguage(DE);
        assertEquals(DE, vm.getSourceLanguage().getValue());
        assertCleared(vm);

        vm = model("hi");
        vm.getTargetLanguage().setValue(DE);
        // Swapping exchanges source and target and clears the same way a source change does.
        vm.swapLanguages();
        assertEquals(DE, vm.getSourceLanguage().getValue());
        assertEquals(EN, vm.getTargetLanguage().getValue());
        assertCleared(vm);
    }

    @Test
    public void pickCallbacks() {
        BaseTranslateViewModel vm = model("hi");
        // A source pick (true) sets the source and clears like setSourceLanguage.
        new LanguagePickCallback(true, vm).invoke(FR);
        assertEquals(FR, vm.getSourceLanguage().getValue());
        assertCleared(vm);

        a9.i_2<String> marker = a9.l_2.e("marker");
        // Neither pick starts a translation: en with input "hi", and de with blank input. The
        // pending task stays the same marker object and isTranslating is never set.
        for (String input : new String[] {"hi", "  "}) {
            vm = model(input);
            vm.setPendingTask(marker);
            new LanguagePickCallback(false, vm).invoke(input.equals("hi") ? EN : DE);
            Screens.idle();
            assertEquals(input.equals("hi") ? EN : DE, vm.getTargetLanguage().getValue());
            assertEquals(input, vm.getInputText().getValue());
            assertSame("no translation started", marker, vm.getPendingTask());
            assertNull(vm.isTranslating().getValue());
        }

        // A target pick of fr with real input does translate; the result takes the "[code] input"
        // form and the busy flag ends false.
        BaseTranslateViewModel changed = model("hi");
        new LanguagePickCallback(false, changed).invoke(FR);
        assertTrue(Screens.waitFor(() -> "[fr] hi".equals(changed.getResult().getValue().getText())));
        assertEquals(Boolean.FALSE, changed.isTranslating().getValue());
    }

    @Test
    public void translateCurrentNeedsSourceTargetAndInput() {
        a9.i_2<String> marker = a9.l_2.e("marker");
        // missing 0 removes the source, 1 removes the target and 2 empties the input; each case
        // runs with and without an error view.
        for (int missing = 0; missing < 3; missing++) {
            for (boolean hasErrorView : new boolean[] {false, true}) {
                BaseTranslateViewModel vm = model(missing == 2 ? "" : "hi");
                if (missing == 0) vm.getSourceLanguage().setValue(null);
                if (missing == 1) vm.getTargetLanguage().setValue(null);
                vm.setPendingTask(marker);
                vm.translateCurrent(hasErrorView);
                Screens.idle();
                assertSame(marker, vm.getPendingTask());
                // Without an error view the guard reports isTranslating false; with one it leaves
                // the flag unset. In both cases no task starts and the old result stays.
                assertEquals(hasErrorView ? null : Boolean.FALSE, vm.isTranslating().getValue());
                assertEquals("old", vm.getResult().getValue().getText());
            }
        }
    }

    @Test
    public void cacheHoldsThreeAndClosesWhatItDrops() {
        // Four distinct language pairs go into a cache that holds three. The fourth get drops the
        // oldest entry (en to de) and closes its translator, while en to fr stays usable.
        TranslatorCache cache = new TranslatorCache();
        TranslatorOptions first = new TranslatorOptions("en", "de", null), second = new TranslatorOptions("en", "fr", null);
        com.google.mlkit.nl.translate.Translator dropped = cache.get(first);
        com.google.mlkit.nl.translate.Translator kept = cache.get(second);
        cache.get(new TranslatorOptions("en", "es", null));
        assertEquals(3, cache.size());
        cache.get(new TranslatorOptions("en", "it", null));
        assertEquals(3, cache.size());
        assertFalse(cache.snapshot().containsKey(first));
        assertEquals("Translator is closed", failure(dropped));
        a9.i_2<String> ok = kept.translate("x");
        assertTrue(Screens.waitFor(ok::p));
        assertEquals("[fr] x", ok.m());

        // evictAll closes the remaining translators too, so the kept one now fails.
        cache.evictAll();
        assertEquals("Translator is closed", failure(kept));
    }

    /**
     * Starts a translation and waits for it to fail, returning the failure message; if no failure
     * arrives, the assertTrue on waitFor fails the test.
     */
    private static String failure(com.google.mlkit.nl.translate.Translator translator) {
        a9.i_2<String> task = translator.translate("x");
        assertTrue(Screens.waitFor(() -> task.l() != null));
        return task.l().getMessage();
    }
}
