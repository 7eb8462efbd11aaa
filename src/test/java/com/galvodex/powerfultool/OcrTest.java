/*
 * Exercises the camera screen under Robolectric: its camera permission at start and on restart, a
 * gallery image read into text and translated, the copy, close, swap and torch buttons, and the
 * permission helper classes called on their own. setUp saves two process-wide singletons, sets the
 * ad show counter to zero and the referrer mode to 1, and tearDown puts the saved values back.
 * That way the show counts asserted here start from a known point and other tests keep their own
 * values. Helpers grant the camera permission on the application shadow, count log lines tagged
 * "Ocr", answer the last runtime permission request, write a blank PNG into the cache and read the
 * clipboard.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import app.adlimit.AdLimiter;
import app.geo.NetworkStore;
import app.support.TaggedHolder;
import app.ui.screen.PermissionCallbacks;
import binding.OcrBinding;
import com.galvodex.powerfultool.view.OcrV;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import je.BaseTranslateViewModel.Language;
import je.TranslatorViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import request.PermissionRequest;

/** Job 5: the camera screen's permission, gallery image to text to translation; CameraStarter, PermissionCallbacks, permission steps. */
@RunWith(RobolectricTestRunner.class)
public class OcrTest {
    /**
     * The toast text compared after a refused permission in two tests.
     */
    private static final String DENIED_TOAST = "Please grant all necessary permissions first!";
    /**
     * Ad show count found before the test, restored in tearDown.
     */
    private int shows;
    /**
     * Referrer mode found before the test, restored in tearDown.
     */
    private long mode;

    @Before
    public void setUp() {
        shows = AdLimiter.INSTANCE.getShows();
        AdLimiter.INSTANCE.setShows(0);
        mode = NetworkStore.INSTANCE.getReferrerMode();
        NetworkStore.INSTANCE.setReferrerMode(1L);
    }

    @After
    public void tearDown() {
        AdLimiter.INSTANCE.setShows(shows);
        NetworkStore.INSTANCE.setReferrerMode(mode);
    }

    private static void grantCamera() {
        // Callers grant before building the activity, so the screen's check at start already sees
        // the permission and raises no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static int cameraLogs() {
        // Counts every log entry with this tag so far; tests take a count before building the
        // screen and compare against it.
        return ShadowLog.getLogsForTag("Ocr").size();
    }

    /** Answers the last runtime permission dialog with the given grants. */
    private static List<String> answer(Activity activity, boolean... grants) {
        // Takes the request the activity last made through its shadow; it is null if none was
        // made, and the next line then throws.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // One result per flag, lined up with the requested permissions by index; for example,
        // answer(screen, true, false) on [CAMERA, RECORD_AUDIO] grants CAMERA and denies
        // RECORD_AUDIO.
        int[] results = new int[grants.length];
        for (int i = 0; i < grants.length; i++) results[i] = grants[i] ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Delivers the result with the request's own code and names, as the system does after the
        // dialog, then idles so callbacks posted from it run before returning.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        Screens.idle();
        return Arrays.asList(asked.requestedPermissions);
    }

    private static Uri png(Context context, int width, int height) throws Exception {
        // The same "pick.png" in the cache directory is overwritten on each call.
        File file = new File(context.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An empty ARGB bitmap of the given size is written as PNG; the test expects that
            // size, 64x48, in the recognised text.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static String clip(Context context) {
        ClipData data = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Null when nothing has been copied yet; otherwise the text of the first clip item.
        return data == null ? null : data.getItemAt(0).getText().toString();
    }

    @Test
    public void galleryImageToTextToTranslation() throws Exception {
        grantCamera();
        int logs = cameraLogs();
        OcrV screen = Robolectric.buildActivity(OcrV.class).setup().get();
        Screens.idle();
        TranslatorViewModel model = screen.getModel();
        OcrBinding views = screen.getLayoutBinding();
        assertNull("granted: no dialog", shadowOf(screen).getLastRequestedPermission());
        // showLoading2 is TRUE when the camera permission is held at start; after a refusal it is
        // FALSE, as cameraStarterBranches checks.
        assertEquals(Boolean.TRUE, model.getShowLoading2().getValue());
        assertEquals("the provider listener ran for onCreate and for the grant", logs + 2, cameraLogs());

        views.galleryButton.performClick();
        // The gallery button starts an activity for a result; the same intent is passed back to
        // receiveResult so the result reaches the launcher that asked for it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(png(screen, 64, 48)));
        // Recognition and translation finish off the main thread, so waitFor keeps running the
        // looper until the result text appears.
        assertTrue(Screens.waitFor(() -> "[en] Latin text 64x48".contentEquals(views.resultText.getText())));
        assertEquals("Latin text 64x48", model.getInputText().getValue());
        assertEquals(Boolean.FALSE, model.isTranslating().getValue());
        // Exactly one show is counted, starting from the zero set in setUp.
        assertEquals("the interstitial was shown before the result", 1, AdLimiter.INSTANCE.getShows());

        views.copyButton.performClick();
        assertEquals("[en] Latin text 64x48", clip(screen));
        assertEquals("Copied to clipboard!", ShadowToast.getTextOfLatestToast());

        // Closing empties the result; a copy press afterwards adds no toast and leaves the
        // clipboard holding the earlier text.
        views.closeResultButton.performClick();
        Screens.idle();
        assertEquals("", views.resultText.getText().toString());
        assertEquals(Boolean.FALSE, model.getHasResult().getValue());
        int toasts = ShadowToast.shownToastCount();
        views.copyButton.performClick();
        assertEquals("blank text is not copied", toasts, ShadowToast.shownToastCount());
        assertEquals("[en] Latin text 64x48", clip(screen));

        // German is set as target first, so the swap can be seen as source de and target en.
        model.getTargetLanguage().setValue(new Language("de"));
        views.swapButton.performClick();
        Screens.idle();
        assertEquals("de", model.getSourceLanguage().getValue().getCode());
        assertEquals("en", model.getTargetLanguage().getValue().getCode());

        // Each press toggles the torch button's selected state; the screen stays open through
        // both.
        views.flashButton.performClick();
        assertTrue(views.flashButton.isSelected());
        views.flashButton.performClick();
        assertFalse("the second press turns the torch off", views.flashButton.isSelected());
        assertFalse(screen.isFinishing());
    }

    /** CameraStarter: denied at start only warns; granted on restart binds; denied again on restart closes. */
    @Test
    public void cameraStarterBranches() {
        int logs = cameraLogs();
        // The controller is kept so the lifecycle can be driven again below.
        ActivityController<OcrV> controller = Robolectric.buildActivity(OcrV.class).setup();
        OcrV screen = controller.get();
        // Without a grant the screen asks for CAMERA alone at start; refusing shows the toast,
        // clears showLoading2 and adds one log line, but leaves the screen open.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), answer(screen, false));
        assertEquals(DENIED_TOAST, ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, screen.getModel().getShowLoading2().getValue());
        assertFalse(screen.isFinishing());
        assertEquals(logs + 1, cameraLogs());

        grantCamera();
        // A full pause, stop, restart, start and resume cycle makes the screen check the
        // permission again; now that it is granted, no dialog is answered and a second log line
        // appears.
        controller.pause().stop().restart().start().resume();
        Screens.idle();
        assertEquals(Boolean.TRUE, screen.getModel().getShowLoading2().getValue());
        assertEquals("granted on restart: the provider listener runs", logs + 2, cameraLogs());
        assertFalse(screen.isFinishing());

        // Revoking and cycling again makes the screen ask; refusing this time finishes the
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        controller.pause().stop().restart().start().resume();
        answer(screen, false);
        assertTrue("denied on restart closes the screen", screen.isFinishing());
    }

    /** PermissionCallbacks: grant opens the picker, refusal warns, a cancelled or unreadable pick ends busy, confirm/cancel. */
    @Test
    public void permissionCallbacksBranches() {
        grantCamera();
        OcrV screen = Robolectric.buildActivity(OcrV.class).setup().get();
        TranslatorViewModel model = screen.getModel();
        // Built directly on the screen with the argument 3, so each branch can be called by hand
        // without a real permission request.
        PermissionCallbacks callbacks = new PermissionCallbacks(screen, 3);

        callbacks.onResult(true, Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList());
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        // A refusal shows the toast and starts nothing; the null shows that the picker intent from
        // the grant was already taken off the queue and no second one was added.
        callbacks.onResult(false, Arrays.asList(), Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertEquals(DENIED_TOAST, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // A null URI is a cancelled pick; the screen is left not translating.
        callbacks.onActivityResult(null);
        Screens.idle();
        assertEquals("a cancelled pick leaves the screen idle", Boolean.FALSE, model.isTranslating().getValue());
        // A URI to a file that does not exist makes reading fail; the wait ends once an error
        // message is set, and translating is false by then.
        callbacks.onActivityResult(Uri.fromFile(new File(screen.getCacheDir(), "missing.png")));
        assertTrue(Screens.waitFor(() -> model.getErrorMessage().getValue() != null));
        assertEquals(Boolean.FALSE, model.isTranslating().getValue());

        // Setting translating true attaches the loading popup; onConfirm then clears the result
        // text, ends translating and detaches it, and onCancel finishes the screen.
        model.isTranslating().setValue(true);
        assertTrue("the loading popup shows while translating", screen.getLazyViewModel().isAttachedToWindow());
        callbacks.onConfirm();
        Screens.idle();
        assertNull(model.getResult().getValue().getText());
        assertEquals(Boolean.FALSE, model.isTranslating().getValue());
        assertFalse(screen.getLazyViewModel().isAttachedToWindow());
        callbacks.onCancel();
        assertTrue(screen.isFinishing());
    }

    /** TaggedHolder splits special permissions off; each step settles its own; runtime asks for the whole list again. */
    @Test
    public void permissionStepRules() {
        grantCamera();
        OcrV screen = Robolectric.buildActivity(OcrV.class).setup().get();
        // CAMERA appears twice in the input but only once in the normal list.
        PermissionRequest split = new TaggedHolder(screen).permissions(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA));
        assertEquals("[android.permission.CAMERA]", split.getNormalPermissions().toString());
        assertEquals("background location stays special above API 30",
                "[android.permission.SYSTEM_ALERT_WINDOW, android.permission.ACCESS_BACKGROUND_LOCATION]",
                split.getSpecialPermissions().toString());

        // A one-element array lets the lambda store what it was told; each call overwrites it with
        // all-granted, the granted list and the denied list.
        Object[][] told = new Object[1][];
        gd.RequestCallback callback = (all, granted, denied) -> told[0] = new Object[] {all, granted.toString(), denied.toString()};
        List<String> overlay = Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.SYSTEM_ALERT_WINDOW);
        // With overlays refused, CAMERA, already granted, is reported granted and the overlay
        // denied; allowing overlays makes the whole request granted with nothing denied. The
        // setting is set back to false afterwards so it does not carry into later steps.
        ShadowSettings.setCanDrawOverlays(false);
        new TaggedHolder(screen).permissions(overlay).request(callback);
        assertEquals(Arrays.asList(false, "[android.permission.CAMERA]", "[android.permission.SYSTEM_ALERT_WINDOW]"), Arrays.asList(told[0]));
        ShadowSettings.setCanDrawOverlays(true);
        new TaggedHolder(screen).permissions(overlay).request(callback);
        assertEquals(Arrays.asList(true, "[android.permission.CAMERA, android.permission.SYSTEM_ALERT_WINDOW]", "[]"), Arrays.asList(told[0]));
        ShadowSettings.setCanDrawOverlays(false);

        ShadowEnvironment.addExternalDir("sdcard");
        // Each special permission is paired with its app-op, and the mode set on the AppOpsManager
        // shadow decides the outcome: MODE_ALLOWED reports it granted, and MODE_ERRORED reports it
        // denied.
        for (String[] special : new String[][] {{Manifest.permission.MANAGE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE},
                {Manifest.permission.WRITE_SETTINGS, AppOpsManager.OPSTR_WRITE_SETTINGS}}) {
            for (int mode : new int[] {AppOpsManager.MODE_ERRORED, AppOpsManager.MODE_ALLOWED}) {
                shadowOf(screen.getSystemService(AppOpsManager.class)).setMode(special[1], Process.myUid(), screen.getPackageName(), mode);
                // Cleared before each request so the assertion sees only this request's callback.
                told[0] = null;
                new TaggedHolder(screen).permissions(Arrays.asList(special[0])).request(callback);
                boolean on = mode == AppOpsManager.MODE_ALLOWED;
                // WRITE_SETTINGS while not allowed opens the system settings page and reports
                // nothing until that page returns; the test cancels it and idles, after which a
                // denial is reported. MANAGE_EXTERNAL_STORAGE in the same state is reported at
                // once.
                if (!on && special[0].equals(Manifest.permission.WRITE_SETTINGS)) {
                    assertNull("the settings page is opened first", told[0]);
                    ShadowActivity.IntentForResult page = shadowOf(screen).getNextStartedActivityForResult();
                    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, page.intent.getAction());
                    shadowOf(screen).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(Arrays.asList(on, on ? "[" + special[0] + "]" : "[]", on ? "[]" : "[" + special[0] + "]"), Arrays.asList(told[0]));
            }
        }

        told[0] = null;
        // CAMERA is granted and RECORD_AUDIO is not, so the runtime dialog is raised; the callback
        // stays null until answer grants CAMERA and denies RECORD_AUDIO.
        new TaggedHolder(screen).permissions(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)).request(callback);
        assertNull("the runtime dialog is still open", told[0]);
        assertEquals("granted ones are asked for again", Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), answer(screen, true, false));
        assertEquals(Arrays.asList(false, "[android.permission.CAMERA]", "[android.permission.RECORD_AUDIO]"), Arrays.asList(told[0]));
    }
}
