/*
 * Drives the VPN screen through Robolectric. The main case connects with the system consent
 * intent, the connect interstitial, the running timer and the result screen, then disconnects.
 * Other cases stop a connect before it starts (no network, refused consent, a blocked region), and
 * start flag 101 connects on open. The static helpers advance the main looper, tap the connect
 * button past its debounce, read screen and dialog texts, and reset the singletons that outlive a
 * test; VpnRulesTest reuses them.
 */
package com.galvodex.powerfultool;

import static com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.adlimit.AdLimiter;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import app.geo.NetworkStore;
import app.vpn.ProxyProfiles;
import app.vpn.VpnStateManager;
import com.galvodex.powerfultool.v.ConnectionState;
import com.galvodex.powerfultool.v.ProxyProfile;
import com.galvodex.powerfultool.view.TranslateV;
import com.galvodex.powerfultool.view.VResultV;
import com.galvodex.powerfultool.view.VpnMainV;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import je.VpnViewModel;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

/** Job 6: connect (consent, connect ad, timer, result screen) and disconnect; no network, blocked region, denied consent, flag 101. */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    private long mode;
    private int shows;
    /**
     * Saved because one test switches the default locale to China to reach the blocked-region
     * dialog.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        mode = NetworkStore.INSTANCE.getReferrerMode();
        // Referrer mode 1 and a zero show count let the connect ad show and be counted from zero.
        NetworkStore.INSTANCE.setReferrerMode(1L);
        shows = AdLimiter.INSTANCE.getShows();
        AdLimiter.INSTANCE.setShows(0);
    }

    @After
    public void tearDown() {
        NetworkStore.INSTANCE.setReferrerMode(mode);
        AdLimiter.INSTANCE.setShows(shows);
        Locale.setDefault(locale);
        reset();
    }

    /** VpnStateManager and the shared default profile outlive a test. */
    static void reset() {
        // Listeners go first, so the Stopped set below reaches none of a finished test's
        // listeners; stopTimer(true) then drops any timer without storing a time.
        VpnStateManager m = VpnStateManager.INSTANCE;
        m.getListeners().clear();
        m.setState(ConnectionState.Stopped);
        m.stopTimer(true);
        // The host and city a super-server connect copied into the shared default are blanked, and
        // it becomes both active and selected again.
        ProxyProfile d = ProxyProfiles.INSTANCE.getDefaultProfile();
        d.setHost("");
        d.setCity("");
        m.setActiveProfile(d);
        m.setSelectedProfile(d);
    }

    static void idle(long ms) {
        // ms is rounded up to a multiple of 100: 0 runs nothing, and 150 runs two steps (200 ms).
        for (long t = 0; t < ms; t += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static VpnMainV open(Intent intent) {
        VpnMainV screen = Robolectric.buildActivity(VpnMainV.class, intent).setup().get();
        // One second lets the screen's start-up work settle before a test taps.
        idle(1000);
        return screen;
    }

    /** Taps the connect button (past the 1 s debounce of the previous tap). */
    static void tap(VpnMainV screen) {
        // 1100 ms, just over the 1 s debounce, separates this tap from the previous one.
        idle(1100);
        screen.getLayoutBinding().adNameText.performClick();
        Screens.idle();
    }

    static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    static List<String> dialog() {
        // Only the most recent dialog is read, and it must still be showing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return Screens.texts(d.getWindow().getDecorView());
    }

    static void positive() {
        // The latest dialog must be a MaterialDialog; its positive button is clicked.
        getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        Screens.idle();
    }

    static VResultV result(VpnMainV screen) {
        // Waits for the model's isVisible flag, then takes the VResultV the screen started.
        assertTrue(Screens.waitFor(() -> Boolean.TRUE.equals(screen.getModel().isVisible().getValue())));
        VResultV r = Screens.follow(screen, VResultV.class);
        Screens.idle();
        return r;
    }

    @Test
    public void connectThenDisconnect() {
        VpnMainV screen = open(null);
        VpnViewModel model = screen.getModel();
        assertTrue(texts(screen).contains("Connect"));
        tap(screen);
        // The first tap only starts the consent intent for a result; the state stays Stopped until
        // that result returns.
        Intent consent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ConnectionState.Stopped, model.getConnectionState().getValue());

        int before = AdLimiter.INSTANCE.getShows();
        // A null prepare result means consent is already given, so the OK result goes on to
        // connect.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(screen).receiveResult(consent, Activity.RESULT_OK, null);
        Screens.idle();
        assertEquals(ConnectionState.Connecting, model.getConnectionState().getValue());
        assertEquals("Connecting", screen.getLayoutBinding().adNameText.getText().toString());

        assertTrue(Screens.waitFor(() -> VpnStateManager.INSTANCE.getState() == ConnectionState.Connected));
        // The permission request's second value holds the interstitial shown on connect, counted
        // once in AdLimiter.
        assertTrue("the connect ad", model.getPermissionRequest().getValue().getSecond() instanceof InterstitialAd);
        assertEquals(before + 1, AdLimiter.INSTANCE.getShows());
        // The timer text reaching 00:00:02 shows the connection time updating on screen.
        assertTrue("the timer counts", Screens.waitFor(() -> texts(screen).contains("00:00:02")));
        assertTrue(texts(screen).contains("Connected"));
        List<String> shown = texts(result(screen));
        assertTrue(shown.toString(), shown.contains("Connection succeed") && shown.contains("Super Fast Server"));

        // A second tap disconnects; the result screen then reports the disconnection with the same
        // server name.
        tap(screen);
        assertTrue(Screens.waitFor(() -> VpnStateManager.INSTANCE.getState() == ConnectionState.Stopped));
        shown = texts(result(screen));
        assertTrue(shown.toString(), shown.contains("Disconnection succeed") && shown.contains("Super Fast Server"));
        assertTrue(Screens.waitFor(() -> texts(screen).contains("Connect")));
        // Every intent started after the consent one must carry a component, which the assertion
        // message ties to consent being asked only once.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            assertNotNull("consent was asked once: " + r.intent, r.intent.getComponent());
        }
    }

    @Test
    public void noNetworkDeniedConsentAndBlockedRegionStopTheConnect() {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo net = cm.getActiveNetworkInfo();
        // With no active network the tap shows the timeout dialog and starts no consent; the
        // network is then restored.
        shadowOf(cm).setActiveNetworkInfo(null);
        VpnMainV screen = open(null);
        tap(screen);
        assertTrue(dialog().contains("Network request timed out. Please make sure your network is connected"));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        shadowOf(cm).setActiveNetworkInfo(net);

        tap(screen);
        Intent consent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Refused consent shows the permission dialog, sets the result flag visible and leaves the
        // state Stopped.
        shadowOf(screen).receiveResult(consent, Activity.RESULT_CANCELED, null);
        Screens.idle();
        assertTrue(dialog().contains("Please grant permission first!"));
        assertEquals(Boolean.TRUE, screen.getModel().isVisible().getValue());
        assertEquals(ConnectionState.Stopped, VpnStateManager.INSTANCE.getState());

        // With the China locale the tap is refused before consent. Confirming the dialog opens
        // TranslateV with an empty EXTRA_NEXT and finishes this screen.
        Locale.setDefault(Locale.CHINA);
        tap(screen);
        assertTrue(dialog().contains("Due to the policy reason , this service is not available in your country"));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        positive();
        assertEquals("", Screens.started(screen, TranslateV.class).getStringExtra("EXTRA_NEXT"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startFlag101ConnectsAtOnce() {
        ShadowVpnService.setPrepareResult(null);
        // Start flag 101 connects on open without a tap, since prepare reports consent already
        // given.
        Intent in = new Intent().putExtra("INTENT_KEY_START_FLAG", 101);
        VpnMainV screen = open(in);
        assertTrue(Screens.waitFor(() -> VpnStateManager.INSTANCE.getState() == ConnectionState.Connected));
        assertTrue(Screens.texts(result(screen).getWindow().getDecorView()).contains("Connection succeed"));
    }
}
