/*
 * Robolectric tests of the ad rules, which live in process-wide objects (AdLoaderRegistry,
 * AdLimiter, AdSettings, NetworkStore) whose state outlives a test, so reset restores them after
 * each one. Most tests drive Recorder, an AdCache that logs each AdConfig it is asked to load and
 * answers from a fixed list, so a test can read which entries a pass visited and in what order.
 * Results come back through AdCache.Callback and are gathered into lists by into. Screens.waitFor
 * is used where a real load answers later.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adregistry.AdLoaderRegistry;
import adshow.AdShowState;
import android.view.View;
import app.adcache.AdCache;
import app.adconfig.AdConfig;
import app.adconfig.AdSettings;
import app.adlimit.AdLimiter;
import app.geo.NetworkStore;
import app.geo.PlanBConfig;
import app.vpn.PlanBChecker;
import com.galvodex.powerfultool.ad.client.target.ShowTarget;
import com.galvodex.powerfultool.view.VResultV;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Ad rules: a screen's placements, the config, the hour cache, the limiter, referrer modes, retry passes, callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Clears the loaders the registry built, zeroes the daily counts and empties the remote config
     * so bundled entries apply. It also puts back referrer mode 2, a blank referrer and
     * PlanBConfig(2, 50) as the baseline.
     */
    @After
    public void reset() {
        AdLoaderRegistry.INSTANCE.getLoaders().clear();
        AdLimiter.INSTANCE.setShows(0);
        AdLimiter.INSTANCE.setClicks(0);
        AdSettings.INSTANCE.setAdConfigJson("");
        NetworkStore.INSTANCE.setReferrerMode(2L);
        NetworkStore.INSTANCE.setReferrer("");
        NetworkStore.INSTANCE.setPlanBConfig(new PlanBConfig(2L, 50L));
    }

    /** A loader whose pass over the entries is recorded; answers[i] is what the i-th request gets. */
    static class Recorder extends AdCache {
        /**
         * Every AdConfig passed to loadAd, in call order, across all passes of a load.
         */
        final List<AdConfig> asked = new ArrayList<>();
        /**
         * Answer per request number; a request past the end of the list gets null, which the tests
         * use as a failed load.
         */
        final Object[] answers;

        Recorder(String place, Object... answers) {
            super(place);
            this.answers = answers;
        }

        @Override
        public void onAdLoaded(Object ad) {}

        @Override
        public void loadAd(AdConfig ad, Function1<Object, Unit> callback) {
            asked.add(ad);
            // The new entry is already in asked, so the n-th request (counting from 1) reads
            // answers[n-1]. With two answers, the third request gets null. The callback runs
            // before loadAd returns, so a Recorder load is finished when load returns.
            callback.invoke(asked.size() <= answers.length ? answers[asked.size() - 1] : null);
        }
    }

    /**
     * Appends each result, null included, so a test can count the calls and compare the values.
     */
    static AdCache.Callback<Object> into(List<Object> got) {
        return new AdCache.Callback<Object>() {
            @Override
            public void onResult(Object value) {
                got.add(value);
            }
        };
    }

    @Test
    public void resultScreenShowsItsNativeAdAndAnInterstitialClosesWithItsAction() {
        // setup takes the screen through create, start and resume, so its own native-ad load
        // begins here.
        ActivityController<VResultV> controller = Robolectric.buildActivity(VResultV.class).setup();
        VResultV screen = controller.get();
        NativeAdView adView = screen.findViewById(R.id.n_native_view);
        assertTrue("native ad shown", Screens.waitFor(() -> adView.getNativeAd() != null));
        assertEquals(View.VISIBLE, adView.getVisibility());

        // Mode 1 accepts any referrer for interstitials (see the referrer cases below), so this
        // interstitial may load.
        NetworkStore.INSTANCE.setReferrerMode(1L);
        boolean[] closed = {false};
        // The action given to setOnShow is expected to run once the ad has been shown and closed;
        // the test waits for it to set closed[0].
        ShowTarget target = new ShowTarget("wet_ad_p_t", screen);
        target.setOnShow(() -> {
            closed[0] = true;
            return Unit.INSTANCE;
        });
        target.load();
        assertTrue("close action ran", Screens.waitFor(() -> closed[0]));
        // One show is counted against the daily limit, the shown-state flag is back to false, and
        // the placement's loader keeps no cached ad.
        assertEquals(1, AdLimiter.INSTANCE.getShows());
        assertFalse(AdShowState.INSTANCE.getMarkedShown());
        assertNull("a shown ad is used up", AdLoaderRegistry.INSTANCE.get("wet_ad_p_t").getCache());

        controller.destroy();
        // Destroying the activity must release the native ad, which the ad's destroyed field
        // records.
        assertTrue("the native ad is handed back on destroy", adView.getNativeAd().destroyed);
    }

    @Test
    public void configGivesEachPlacementItsEntryAndRemoteOneIsSortedAndFiltered() {
        // Mode 1 keeps the referrer from rejecting interstitial placements, so every placement's
        // bundled entry is requested.
        NetworkStore.INSTANCE.setReferrerMode(1L);
        // Each pair is a placement and the type letter its bundled entry must carry, compared as
        // given.
        String[][] places = {{"wet_ad_p_o", "o"}, {"wet_ad_p_h", "n"}, {"wet_ad_p_t", "i"}, {"wet_ad_p_v", "n"},
            {"wet_ad_p_c", "i"}, {"wet_ad_p_r", "n"}, {"wet_ad_p_b", "i"}};
        for (String[] p : places) {
            Recorder r = new Recorder(p[0]);
            // With no remote config and no answers, one failing pass asks for exactly the one
            // bundled entry.
            r.load(false, false);
            assertEquals(p[0], 1, r.asked.size());
            assertEquals(p[0], "admob", r.asked.get(0).getNetwork());
            assertEquals(p[0], p[1], r.asked.get(0).getType());
            assertTrue(p[0], r.asked.get(0).getUnitId().startsWith("ca-app-pub-"));
        }
        // Remote JSON keyed by placement. As the asserts read it, wet_ad_c_s is the network,
        // wet_ad_c_r the unit id, wet_ad_c_t the type and wet_ad_c_p the sort key.
        AdSettings.INSTANCE.setAdConfigJson("{\"wet_ad_p_h\":["
            + "{\"wet_ad_c_s\":\"admob\",\"wet_ad_c_r\":\"low\",\"wet_ad_c_t\":\"n\",\"wet_ad_c_p\":1},"
            + "{\"wet_ad_c_s\":\"other\",\"wet_ad_c_r\":\"skip\",\"wet_ad_c_t\":\"n\",\"wet_ad_c_p\":9},"
            + "{\"wet_ad_c_s\":\"admob\",\"wet_ad_c_r\":\"high\",\"wet_ad_c_t\":\"n\",\"wet_ad_c_p\":5}]}");
        Recorder remote = new Recorder("wet_ad_p_h");
        remote.load(false, false);
        // The order is by wet_ad_c_p from highest to lowest, so 5 comes before 1. The priority 9
        // entry with network other would lead if kept, so it must have been filtered out.
        assertEquals(Arrays.asList("high", "low"), Arrays.asList(remote.asked.get(0).getUnitId(), remote.asked.get(1).getUnitId()));
        // wet_ad_p_v has no key in the remote JSON, so it still falls back to its bundled entry.
        Recorder fallback = new Recorder("wet_ad_p_v");
        fallback.load(false, false);
        assertTrue("a place missing remotely uses the bundled entry", fallback.asked.get(0).getUnitId().startsWith("ca-app-pub-"));
    }

    @Test
    public void cacheServesWithinTheHourReloadsAfterAndTellsEveryCallback() {
        // The registry's own loader for the open placement does real loads, so its results arrive
        // later and are awaited.
        AdCache loader = AdLoaderRegistry.INSTANCE.get("wet_ad_p_o");
        List<Object> first = new ArrayList<>(), second = new ArrayList<>();
        loader.addCallback(into(first));
        loader.load(false, false);
        // second is added while the first load is still in flight; the second load call must not
        // start another request but still reach both callbacks.
        loader.addCallback(into(second));
        loader.load(false, false);
        assertTrue(Screens.waitFor(() -> first.size() == 1 && second.size() == 1));
        Object ad = first.get(0);
        assertTrue(ad instanceof AppOpenAd);
        assertSame("one load in flight serves both", ad, second.get(0));

        // Within the hour the cached ad is handed back at once, so first grows with no waiting.
        loader.load(false, false);
        assertEquals("from the cache at once", 2, first.size());
        assertSame(ad, first.get(1));

        // Backdating the entry by 61 minutes, just past the hour, forces a fresh load. Both
        // callbacks get the new ad, and it becomes the cache value.
        loader.setCache(new AdCache.CacheEntry<>(System.currentTimeMillis() - 61 * 60 * 1000L, ad));
        loader.load(false, false);
        assertTrue(Screens.waitFor(() -> first.size() == 3 && second.size() == 3));
        assertNotSame("older than an hour reloads", ad, first.get(2));
        assertSame(first.get(2), loader.getCache().getValue());
    }

    @Test
    public void limitedStateAnswersNullPerLocalDay() {
        List<Object> got = new ArrayList<>();
        Recorder r = new Recorder("wet_ad_p_h", "ad", "ad", "ad");
        r.addCallback(into(got));
        // Called only for its side effect; the returned value is not used.
        AdLimiter.INSTANCE.isLimited();
        // 50 shows is enough to be limited. Load then answers null at once, never asks the loader
        // and does not stay in the loading state.
        AdLimiter.INSTANCE.setShows(50);
        r.load(false, false);
        assertEquals(Arrays.asList((Object) null), got);
        assertTrue(r.asked.isEmpty());
        assertFalse(r.getLoading());

        // Moving the stored day back by one makes the limiter see a new day. That zeroes the
        // counts, so the next load proceeds and gets the first answer.
        AdLimiter.INSTANCE.setDay(AdLimiter.INSTANCE.getDay() - 1);
        r.load(false, false);
        assertEquals("a new day starts the counts again", "ad", got.get(1));
        assertEquals(0, AdLimiter.INSTANCE.getShows());

        // With the bundled bounds, 45 clicks is limited and 44 is not.
        AdLimiter.INSTANCE.setClicks(45);
        assertTrue(AdLimiter.INSTANCE.isLimited());
        AdLimiter.INSTANCE.setClicks(44);
        // The remote wet_ad_lim_s and wet_ad_lim_c replace the bounds with 2 shows and 99 clicks.
        // Now 44 clicks no longer limit, but two added shows, counted up from 0, do.
        AdSettings.INSTANCE.setAdConfigJson("{\"wet_ad_lim_s\":2,\"wet_ad_lim_c\":99}");
        assertFalse(AdLimiter.INSTANCE.isLimited());
        AdLimiter.INSTANCE.addShow();
        AdLimiter.INSTANCE.addShow();
        assertTrue("the remote bound applies", AdLimiter.INSTANCE.isLimited());
    }

    @Test
    public void referrerModesAllowOrRejectInterstitials() {
        // Each case is a referrer mode, a referrer string and whether an interstitial request goes
        // through. Mode 1 allows everything. Mode 3 takes utm_source=fb4a and FaceBook but not
        // gclicd. Mode 4 rejects even fb4a and blank. Modes 2 and 5 take the listed sources and
        // the percent-encoded forms but not utm_source=google-play. Mode 7 rejects.
        Object[][] cases = {{1L, "", true}, {1L, "utm_source=organic", true},
            {3L, "utm_source=fb4a", true}, {3L, "FaceBook", true}, {3L, "gclicd", false},
            {4L, "fb4a", false}, {4L, "", false},
            {2L, "fb4a", true}, {2L, "not%20set", true}, {5L, "youtubeads", true}, {2L, "%7B%22x", true},
            {2L, "utm_source=google-play", false}, {7L, "", false}};
        for (Object[] c : cases) {
            NetworkStore.INSTANCE.setReferrerMode((Long) c[0]);
            NetworkStore.INSTANCE.setReferrer((String) c[1]);
            Recorder r = new Recorder("wet_ad_p_t", "ad");
            List<Object> got = new ArrayList<>();
            // requestFrom is called directly with one interstitial entry from index 0. A rejected
            // request never reaches loadAd and answers null.
            r.requestFrom(Arrays.asList(new AdConfig("admob", "u", "i", 1)), 0, into(got));
            String what = "mode " + c[0] + " referrer " + c[1];
            assertEquals(what, c[2], !r.asked.isEmpty());
            assertEquals(what, (Boolean) c[2] ? "ad" : null, got.get(0));
        }
        // The state left by the last case, mode 7 with a blank referrer, would reject an
        // interstitial, yet a native entry is still requested.
        Recorder nat = new Recorder("wet_ad_p_h", "ad");
        nat.requestFrom(Arrays.asList(new AdConfig("admob", "u", "n", 1)), 0, into(new ArrayList<>()));
        assertEquals("natives are not bound by the referrer", 1, nat.asked.size());
    }

    @Test
    public void failingPassesRetryUpToMaxAttempts() {
        List<Object> got = new ArrayList<>();
        Recorder r = new Recorder("wet_ad_p_h");
        r.addCallback(into(got));
        // maxAttempts 2 allows two more passes after the first. With one entry and every answer
        // null, loadAd is asked 1 + 2 = 3 times, and the callback gets a single null only at the
        // end.
        r.setMaxAttempts(2);
        r.load(false, false);
        assertEquals("three passes over one entry", 3, r.asked.size());
        assertEquals(Arrays.asList((Object) null), got);
        assertFalse(r.getLoading());
        assertNull(r.getCache());

        // Without setMaxAttempts, one failing pass ends the load.
        Recorder once = new Recorder("wet_ad_p_h");
        once.load(false, false);
        assertEquals(1, once.asked.size());

        // The first pass gets null and the retry gets "ad"; the callback sees only the success,
        // and the cache keeps it.
        Recorder late = new Recorder("wet_ad_p_h", null, "ad");
        List<Object> lateGot = new ArrayList<>();
        late.addCallback(into(lateGot));
        late.setMaxAttempts(1);
        late.load(false, false);
        assertEquals(Arrays.asList((Object) "ad"), lateGot);
        assertEquals("ad", late.getCache().getValue());

        // Mode 4 rejects interstitials, so every pass fails before loadAd; even with retries,
        // loading ends false with nothing asked.
        NetworkStore.INSTANCE.setReferrerMode(4L);
        Recorder rejected = new Recorder("wet_ad_p_t", "ad");
        rejected.setMaxAttempts(2);
        rejected.load(false, false);
        assertTrue("a rejected pass counts as failed", rejected.asked.isEmpty());
        assertFalse(rejected.getLoading());
    }

    @Test
    public void planBNeedsTheRatioAndAListedReferrer() {
        // Each case is the second PlanBConfig value, the referrer and the expected planBEnabled;
        // the first value stays 2. With 100, fb4a, gclicd and YouTubeAds enable it but organic
        // does not; with 0, a listed referrer still leaves it off.
        Object[][] cases = {{100L, "utm_source=fb4a", true}, {100L, "gclicd", true}, {100L, "utm_source=organic", false},
            {0L, "facebook", false}, {100L, "YouTubeAds", true}};
        for (Object[] c : cases) {
            NetworkStore.INSTANCE.setPlanBConfig(new PlanBConfig(2L, (Long) c[0]));
            NetworkStore.INSTANCE.setReferrer((String) c[1]);
            // checkPlanB reads the config and referrer set just above, so it has to run after
            // both.
            PlanBChecker.INSTANCE.checkPlanB();
            assertEquals(c[0] + " " + c[1], c[2], PlanBChecker.INSTANCE.getPlanBEnabled());
        }
    }
}
