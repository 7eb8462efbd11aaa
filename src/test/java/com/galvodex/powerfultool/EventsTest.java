/*
 * Robolectric tests that point the app's base URL at a local MockWebServer and read the JSON
 * bodies the app posts. The server records every POST in posts and gives every request the same
 * geo-IP style body, so start-up lookups succeed too. of sorts recorded posts into session,
 * install and ad events by the keys in their bodies. quietly waits a fixed time, so a test can
 * show that nothing more arrives. The app's own start, with no action by the test, posts the first
 * session and install.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import app.adcache.AdCacheKt;
import app.core.TranslateAppInitializer;
import app.geo.NetworkStore;
import com.blankj.utilcode.util.AppUtils;
import com.galvodex.powerfultool.app.TranslateApp;
import com.galvodex.powerfultool.view.VResultV;
import device.DeviceInfo;
import event.EventSender;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import utils.LocaleUtils;

/** Events posted to the events server: session at start, install while the upload count allows, ad impression. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    static MockWebServer server;
    static String oldBase;
    /**
     * Copy-on-write because the server thread appends while the test thread iterates in of.
     */
    static final List<RecordedRequest> posts = new CopyOnWriteArrayList<>();

    /** Set before any app starts, so the events the app posts at start come here. */
    @BeforeClass
    public static void serve() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("POST".equals(request.getMethod())) posts.add(request);
                // Every request gets this body, whatever its path or method.
                return new MockResponse().setBody("{\"ip\":\"203.0.113.5\",\"country_code\":\"DE\"}");
            }
        });
        server.start();
        // Kept so stop can put the property back.
        oldBase = System.getProperty("app.baseUrl");
        System.setProperty("app.baseUrl", server.url("/").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        System.setProperty("app.baseUrl", oldBase);
        server.shutdown();
    }

    @After
    public void reset() {
        // posts is static, so it is emptied after each test and counts start from zero.
        NetworkStore.INSTANCE.setReferrer("");
        posts.clear();
    }

    static JSONObject body(RecordedRequest request) {
        try {
            // clone reads a copy of the body buffer, so the same request can be parsed again by
            // later calls to of.
            return new JSONObject(request.getBody().clone().readUtf8());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The posted events of one kind: "install" carries "context", an ad impression "marjory", a session neither. */
    static List<RecordedRequest> of(String kind) {
        List<RecordedRequest> out = new ArrayList<>();
        for (RecordedRequest r : posts) {
            JSONObject json = body(r);
            // The checks run in this order, so a body holding both context and marjory counts as
            // install.
            String k = json.has("context") ? "install" : json.has("marjory") ? "ad" : "session";
            if (k.equals(kind)) out.add(r);
        }
        return out;
    }

    /**
     * Uses Screens.waitFor with a condition that turns true only after millis have passed, as a
     * pause.
     */
    static void quietly(long millis) {
        long end = System.currentTimeMillis() + millis;
        Screens.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void startPostsOneSessionEventWithTheCommonJson() throws Exception {
        // Start posts one session and one install; the pause that follows shows no second session
        // comes.
        assertTrue(Screens.waitFor(() -> of("session").size() == 1 && of("install").size() == 1));
        quietly(1000);
        assertEquals(1, of("session").size());
        RecordedRequest request = of("session").get(0);
        String id = DeviceInfo.INSTANCE.getDeviceId();
        assertEquals("/grocer/resistor", request.getRequestUrl().encodedPath());
        assertEquals(id, request.getRequestUrl().queryParameter("dragging"));
        // The showroom header carries the send time in milliseconds, accepted within a minute of
        // now.
        assertTrue(Math.abs(Long.parseLong(request.getHeader("showroom")) - System.currentTimeMillis()) < 60_000);
        JSONObject json = body(request);
        JSONObject app = json.getJSONObject("anybodyd"), device = json.getJSONObject("rainbow");
        assertEquals(Build.MODEL, app.getString("pincer"));
        assertEquals(AppUtils.getAppVersionName(), app.getString("hurtle"));
        assertEquals(Build.MANUFACTURER, device.getString("such"));
        assertEquals("no advertising id here", "", device.getString("bessemer"));
        assertEquals(LocaleUtils.INSTANCE.getLocale().toString(), device.getString("pretoria"));
        assertEquals(id, json.getJSONObject("midday").getString("dragging"));
        // winnie is the default zone's current offset in whole hours by integer division. An
        // offset of 19,800,000 ms gives 5, dropping the half hour.
        assertEquals(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000,
            json.getJSONObject("thrown").getInt("winnie"));
        // The session and install bodies carry different retinue values, so each event gets its
        // own.
        assertNotEquals("fresh ids for each event", app.getString("retinue"),
            body(of("install").get(0)).getJSONObject("anybodyd").getString("retinue"));
    }

    @Test
    public void installIsPostedWhileTheUploadCountAllowsAndNotAgainAfterSuccess() throws Exception {
        TranslateApp app = (TranslateApp) RuntimeEnvironment.getApplication();
        // The install posted at start succeeds, the upload count becomes 1, and its referrer field
        // monad is blank.
        assertTrue(Screens.waitFor(() -> of("install").size() == 1 && EventSender.EventPrefs.getUploadCount() == 1));
        assertEquals("", body(of("install").get(0)).getJSONObject("context").getString("monad"));

        // Running the initializer again posts a session each time; an install follows only if the
        // referrer and the upload count allow one.
        new TranslateAppInitializer(app).initialize();
        assertTrue(Screens.waitFor(() -> of("session").size() == 2));
        quietly(1500);
        assertEquals("a blank referrer is sent once", 1, of("install").size());

        // A new referrer lets one more install through, carrying that referrer and raising the
        // count to 2; a further initialize with the same referrer posts none.
        NetworkStore.INSTANCE.setReferrer("utm_source=fb4a");
        new TranslateAppInitializer(app).initialize();
        assertTrue(Screens.waitFor(() -> of("install").size() == 2 && EventSender.EventPrefs.getUploadCount() == 2));
        assertEquals("utm_source=fb4a", body(of("install").get(1)).getJSONObject("context").getString("monad"));

        new TranslateAppInitializer(app).initialize();
        assertTrue(Screens.waitFor(() -> of("session").size() == 4));
        quietly(1500);
        assertEquals(2, of("install").size());
    }

    @Test
    public void adImpressionPostsTheAdFields() throws Exception {
        Robolectric.buildActivity(VResultV.class).setup();
        assertTrue(Screens.waitFor(() -> of("ad").size() >= 1));
        JSONObject json = body(of("ad").get(0));
        // The expected unit is the wet_ad_c_r of the first bundled wet_ad_p_r entry, the placement
        // the screen's native ad uses.
        String unit = new JSONObject(AdCacheKt.FALLBACK_AD_CONFIG).getJSONArray("wet_ad_p_r").getJSONObject(0).getString("wet_ad_c_r");
        assertEquals("admob", json.getString("squeeze"));
        assertEquals(unit, json.getString("barrette"));
        assertEquals("Native", json.getString("gonzalez"));
        assertEquals("wet_ad_p_r", json.getString("protocol"));
        // travel only has to be positive; its exact value is not checked.
        assertTrue(json.getDouble("travel") > 0);
        assertEquals("USD", json.getString("gusset"));
        assertEquals("Admob", json.getString("brunt"));
        assertEquals("ESTIMATED", json.getString("guffaw"));
        assertEquals("21.4.0", json.getString("buffoon"));
        // Both city fields hold the string "null", not a JSON null or a missing key.
        assertEquals("null", json.getString("req_city~bell"));
        assertEquals("null", json.getString("imp_city~bell"));
        assertTrue(json.getJSONObject("midday").has("dragging"));
    }
}
