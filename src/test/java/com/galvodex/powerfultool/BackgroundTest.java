/*
 * Checks the app-wide state listener across a stop and restart of the home screen. An immediate
 * restart must not count as leaving. Once the listener reports being in the background, the next
 * resume must run each registered callback once and start LaunchV. The listener's callback list is
 * shared, so the test adds its counter and removes it at the end.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.core.AppStateListener;
import com.galvodex.powerfultool.view.LaunchV;
import com.galvodex.powerfultool.view.TranslateV;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Back from the background: after 3 s away, the next start runs the callbacks and re-opens LaunchV over home. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @Test
    public void returnAfterThreeSecondsReopensLaunch() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        AppStateListener.ActionCallback callback = calls::incrementAndGet;
        AppStateListener.INSTANCE.getCallbacks().add(callback);
        // Zeroed so that home, started next, is the only activity the listener counts.
        AppStateListener.INSTANCE.setActivityCount(0);
        ActivityController<TranslateV> home = Robolectric.buildActivity(TranslateV.class).setup();
        // Drops whatever home started during setup, so only a start made on return is seen.
        shadowOf(home.get()).clearNextStartedActivities();

        home.pause().stop();
        home.restart().resume();
        assertEquals("a quick return is no trip to the background", 0, calls.get());
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        home.pause().stop();
        // Waiting on getInBackground, rather than a fixed sleep, lets the stop reach the
        // background state before the restart.
        Screens.waitFor(AppStateListener.INSTANCE::getInBackground);
        home.restart().resume();
        assertEquals(1, calls.get());
        Screens.started(home.get(), LaunchV.class);
        AppStateListener.INSTANCE.getCallbacks().remove(callback);
    }
}
