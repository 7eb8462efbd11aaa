/*
 * Builds each listed activity through Robolectric's full create, start and resume setup and checks
 * that the root of its layout binding is the view placed in the content frame. Each screen is then
 * passed to Screens.show, which prints its visible texts and writes a PNG. NATIVE graphics mode is
 * what lets that drawing produce real pixels instead of empty bitmaps.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import app.core.BaseBindingActivity;
import com.galvodex.powerfultool.view.LaunchV;
import com.galvodex.powerfultool.view.OcrV;
import com.galvodex.powerfultool.view.PrivacyWebV;
import com.galvodex.powerfultool.view.ProfilesV;
import com.galvodex.powerfultool.view.SettingV;
import com.galvodex.powerfultool.view.TextTranslateV;
import com.galvodex.powerfultool.view.TranslateV;
import com.galvodex.powerfultool.view.VResultV;
import com.galvodex.powerfultool.view.VpnMainV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Every activity of the manifest inflates its own layout through its binding; each is drawn under target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutsTest {
    @Test
    public void everyScreenInflatesItsLayout() throws Exception {
        Class<?>[] screens = {LaunchV.class, TranslateV.class, OcrV.class, TextTranslateV.class, VpnMainV.class,
                ProfilesV.class, VResultV.class, SettingV.class, PrivacyWebV.class};
        for (Class<?> screen : screens) {
            // Every listed class is cast to BaseBindingActivity, so adding a screen that is not
            // one fails here with a ClassCastException.
            BaseBindingActivity<?, ?> activity = (BaseBindingActivity<?, ?>) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            assertNotNull(screen.getSimpleName(), activity.getLayoutBinding());
            ViewGroup content = activity.findViewById(android.R.id.content);
            // An identity comparison: the content frame's first child must be the binding's root
            // object itself.
            assertTrue(screen.getSimpleName(), content.getChildAt(0) == activity.getLayoutBinding().getRoot());
            Screens.show(activity, screen.getSimpleName());
        }
    }
}
