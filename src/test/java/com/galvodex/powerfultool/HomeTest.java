/*
 * Robolectric tests of the home activity TranslateV. home() builds it and advances the main looper
 * by 400 ms, so delayed start-up work has run before the checks. Started intents are read through
 * Screens.started, and the guide through VpnGuideV's static currentInstance. reset puts the shared
 * NetworkStore and VpnGuideV state back after each test. The value set through setRetryDelay is
 * what the assertions call the mode.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.geo.NetworkStore;
import com.galvodex.powerfultool.view.OcrV;
import com.galvodex.powerfultool.view.SettingV;
import com.galvodex.powerfultool.view.TextTranslateV;
import com.galvodex.powerfultool.view.TranslateV;
import com.galvodex.powerfultool.view.VpnGuideV;
import com.galvodex.powerfultool.view.VpnMainV;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ui.binding.HomeMenuBinding;

/** Home: its four entries, its native ad, the VPN guide offered on resume by referrer mode, and the next-VPN intent. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void reset() {
        // Restores mode 2, a blank referrer, a hidden guide with auto-show on and no current
        // instance, so no guide carries over to the next test.
        NetworkStore.INSTANCE.setRetryDelay(2L);
        NetworkStore.INSTANCE.setReferrer("");
        VpnGuideV.Companion.setVisible(false);
        VpnGuideV.Companion.setAutoShowEnabled(true);
        VpnGuideV.currentInstance = null;
    }

    private TranslateV home() {
        TranslateV home = Robolectric.buildActivity(TranslateV.class).setup().get();
        // 400 ms of main-looper time lets posted and delayed start work run, including the guide
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return home;
    }

    @Test
    public void entriesOpenTheToolsAndTheAdShows() {
        TranslateV home = home();
        HomeMenuBinding b = home.getLayoutBinding();
        b.viewOne.performClick();
        Screens.started(home, OcrV.class);
        b.viewTwo.performClick();
        Screens.started(home, TextTranslateV.class);
        b.viewThree.performClick();
        // The third entry starts the VPN screen with start flag 100; the next-VPN path and the
        // guide's OK use 101.
        assertEquals(100, Screens.started(home, VpnMainV.class).getIntExtra("INTENT_KEY_START_FLAG", 0));
        b.iconView.performClick();
        Screens.started(home, SettingV.class);
        // The native ad counts as filled once its title view has text.
        assertTrue("native ad filled", Screens.waitFor(() -> {
            TextView title = home.findViewById(R.id.n_tv_title);
            return title != null && title.getText().length() > 0;
        }));
    }

    @Test
    public void nextVpnOpensTheVpnWithAutoConnect() {
        Intent intent = new Intent().putExtra("EXTRA_NEXT", "VALUE_NEXT_VPN");
        // EXTRA_NEXT set to VALUE_NEXT_VPN in the launch intent makes home go straight on to the
        // VPN screen.
        TranslateV home = Robolectric.buildActivity(TranslateV.class, intent).setup().get();
        Screens.idle();
        assertEquals(101, Screens.started(home, VpnMainV.class).getIntExtra("INTENT_KEY_START_FLAG", 0));
        // The extra is used up: it is gone from the activity's intent afterwards.
        assertNull(home.getIntent().getStringExtra("EXTRA_NEXT"));
    }

    @Test
    public void guideIsOfferedByReferrerModeAndItsOkOpensTheVpn() {
        NetworkStore.INSTANCE.setRetryDelay(3L);
        // Mode 3 with referrer utm_source=gclicd, so no guide is expected.
        NetworkStore.INSTANCE.setReferrer("utm_source=gclicd");
        home();
        assertNull("mode 3 wants a facebook referrer", VpnGuideV.currentInstance);

        NetworkStore.INSTANCE.setRetryDelay(2L);
        // Mode 2 with the same referrer shows the guide, attached to the window, and turns
        // auto-show off.
        TranslateV home = home();
        VpnGuideV guide = (VpnGuideV) VpnGuideV.currentInstance;
        assertNotNull("mode 2 takes gclicd", guide);
        assertTrue(guide.isAttachedToWindow());
        assertFalse(VpnGuideV.Companion.getAutoShowEnabled());

        // OK closes the guide and starts the VPN screen with flag 101.
        home.findViewById(R.id.btn_ok).performClick();
        Screens.idle();
        assertFalse(guide.isAttachedToWindow());
        assertEquals(101, Screens.started(home, VpnMainV.class).getIntExtra("INTENT_KEY_START_FLAG", 0));
    }
}
