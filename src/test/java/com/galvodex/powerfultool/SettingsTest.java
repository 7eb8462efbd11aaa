/*
 * Opens the settings screen and clicks its rows in turn, reading each started intent off the
 * shadow's queue. Feedback sends a mailto with no address, share wraps an ACTION_SEND with the
 * app's store link in a chooser, rate views that same link, and the privacy row starts the web
 * page screen. Screens.follow builds that screen from the intent it was started with, and its
 * WebView's last loaded URL is checked. The binding's field names do not follow the row order, so
 * each click is paired with the intent it fires.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.galvodex.powerfultool.view.PrivacyWebV;
import com.galvodex.powerfultool.view.SettingV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ui.binding.OptionsBinding;

/** Settings' four rows (feedback mail, privacy page, share, rate) and the privacy page's WebView. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void rowsFireTheirIntentsAndThePrivacyPageLoadsThePolicy() {
        SettingV settings = Robolectric.buildActivity(SettingV.class).setup().get();
        OptionsBinding b = settings.getLayoutBinding();

        b.firstIcon.performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data is the bare scheme, with no recipient.
        assertEquals("mailto:", mail.getDataString());

        b.thirdIcon.performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galvodex.powerfultool", shared.getStringExtra(Intent.EXTRA_TEXT));

        b.filterIcon.performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate page must be the very link that share sends.
        assertEquals(shared.getStringExtra(Intent.EXTRA_TEXT), rate.getDataString());

        b.secondIcon.performClick();
        // follow passes over any queued intents for other classes before the privacy screen's.
        PrivacyWebV privacy = Screens.follow(settings, PrivacyWebV.class);
        assertEquals("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit",
                shadowOf(privacy.getLayoutBinding().webView).getLastLoadedUrl());
    }
}
