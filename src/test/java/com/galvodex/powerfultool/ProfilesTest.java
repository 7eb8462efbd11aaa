/*
 * Drives the server list as it is opened from the VPN screen. The VPN screen's root click starts
 * ProfilesV for a result; the test builds that activity from the same intent, clicks a row, and
 * hands the list's result code and intent back to the VPN screen. setUp and tearDown swap the ad
 * counter and the referrer mode as the other screen tests do, and tearDown also calls
 * VpnTest.reset so a connection does not carry over to the next test. One test connects through a
 * pick, then re-picks the current server and another one while connected; the other checks back.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.adlimit.AdLimiter;
import app.geo.NetworkStore;
import app.profile.ProfileManager;
import app.util2.AppUtils;
import app.vpn.VpnStateManager;
import com.galvodex.powerfultool.v.ConnectionState;
import com.galvodex.powerfultool.view.ProfilesV;
import com.galvodex.powerfultool.view.VpnMainV;
import datastore.ProxyDataStore;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

/** Job 7: the server list, a pick that connects, the confirm while connected, back with the loaded ad. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    private long mode;
    private int shows;

    @Before
    public void setUp() {
        mode = NetworkStore.INSTANCE.getReferrerMode();
        NetworkStore.INSTANCE.setReferrerMode(1L);
        shows = AdLimiter.INSTANCE.getShows();
        AdLimiter.INSTANCE.setShows(0);
    }

    @After
    public void tearDown() {
        NetworkStore.INSTANCE.setReferrerMode(mode);
        AdLimiter.INSTANCE.setShows(shows);
        VpnTest.reset();
    }

    /** Opens the server list from the VPN screen as the program does; returns the list and its request. */
    private static Object[] list(VpnMainV vpn) {
        VpnTest.idle(1100);
        vpn.getLayoutBinding().rootLayout.performClick();
        // Taken from the VPN screen's for-result queue, so the same intent can be matched later in
        // receiveResult.
        Intent open = shadowOf(vpn).getNextStartedActivityForResult().intent;
        ProfilesV list = Robolectric.buildActivity(ProfilesV.class, open).setup().get();
        VpnTest.idle(500);
        // Screen and intent are returned together; answer unpacks them in this order.
        return new Object[] {list, open};
    }

    private static void pick(ProfilesV list, int row) {
        // getChildAt indexes the RecyclerView's attached child views, so the row number counts
        // from the first row on screen.
        list.getLayoutBinding().profilesList.getChildAt(row).performClick();
        Screens.idle();
    }

    private static void answer(VpnMainV vpn, Object[] list) {
        ProfilesV screen = (ProfilesV) list[0];
        // The pick must already have finished the list; its recorded result code and data are then
        // replayed against the VPN screen.
        assertTrue(screen.isFinishing());
        shadowOf(vpn).receiveResult((Intent) list[1], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void aPickConnectsAndWhileConnectedAPickAsksFirst() {
        // A null prepare result means VpnService.prepare asks for no consent dialog, so a pick can
        // connect directly.
        ShadowVpnService.setPrepareResult(null);
        VpnMainV vpn = VpnTest.open(null);
        Object[] first = list(vpn);
        ProfilesV list = (ProfilesV) first[0];
        RecyclerView rv = list.getLayoutBinding().profilesList;
        assertEquals("the default and 8 shipped servers", 9, rv.getAdapter().getItemCount());
        assertTrue(VpnTest.texts(list).containsAll(Arrays.asList(
                "Super Fast Server", "Singapore - Singapore", "United States - New York", "United Kingdom - London")));

        // Row 3 is the London server on uk1.vpn.example; once connected, the stored profile id
        // equals the id found for that host and port 8389.
        pick(list, 3);
        answer(vpn, first);
        assertTrue(Screens.waitFor(() -> VpnStateManager.INSTANCE.getState() == ConnectionState.Connected));
        assertEquals("uk1.vpn.example", VpnStateManager.INSTANCE.getActiveProfile().getHost());
        assertEquals(AppUtils.INSTANCE.findProfile(ProfileManager.INSTANCE, "uk1.vpn.example", 8389).getId(),
                ProxyDataStore.INSTANCE.getProfileId());
        assertTrue(Screens.waitFor(() -> VpnTest.texts(vpn).contains("United Kingdom - London")));

        // A second opening: row 3 again leaves the list open, row 1 raises the disconnect
        // confirmation, and confirming finishes the list and stops the connection.
        Object[] second = list(vpn);
        list = (ProfilesV) second[0];
        pick(list, 3);
        assertFalse("the current server: nothing to do", list.isFinishing());
        pick(list, 1);
        assertTrue(VpnTest.dialog().contains("Are you sure to disconnect current server?"));
        assertFalse(list.isFinishing());
        VpnTest.positive();
        answer(vpn, second);
        assertTrue(Screens.waitFor(() -> VpnStateManager.INSTANCE.getState() == ConnectionState.Stopped));
    }

    @Test
    public void backShowsTheLoadedAd() {
        // Built on its own rather than for a result; back finishes it after showing one ad,
        // counted from setUp's zero.
        ProfilesV list = Robolectric.buildActivity(ProfilesV.class).setup().get();
        VpnTest.idle(1000);
        list.onBackPressed();
        assertTrue(Screens.waitFor(list::isFinishing));
        assertEquals(1, AdLimiter.INSTANCE.getShows());
    }
}
