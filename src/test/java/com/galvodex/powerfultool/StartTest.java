/*
 * Runs app start-up under Robolectric with native graphics. It checks the installed Application
 * and builds the launch activity. It then waits for that activity to finish itself and follows the
 * activity it started to the home screen.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvodex.powerfultool.app.TranslateApp;
import com.galvodex.powerfultool.view.LaunchV;
import com.galvodex.powerfultool.view.TranslateV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: the Application, the launch screen's progress with the opening ad, then home. Also the README's run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launchReachesHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TranslateApp);
        LaunchV launch = Robolectric.buildActivity(LaunchV.class).setup().get();
        Screens.show(launch, "launch");
        assertTrue("home opens", Screens.waitFor(launch::isFinishing));
        // The finish is awaited first, so the progress count is read only after it has reached
        // 100.
        assertEquals(Integer.valueOf(100), launch.getModel().getCount().getValue());
        assertTrue(launch.isFinishing());
        TranslateV home = Screens.follow(launch, TranslateV.class);
        Screens.show(home, "home");
    }
}
