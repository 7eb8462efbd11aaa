/*
 * Shared static helpers for the Robolectric screen tests. The main looper runs queued work only
 * when told, so idle and waitFor drive it, and waitFor also sleeps briefly so real background
 * threads can post their results. started and follow turn an activity's recorded start requests
 * into a built activity of the expected class. find, texts and collect walk the view tree depth
 * first, and show prints and draws a screen for inspection.
 */
package com.galvodex.powerfultool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Test helpers: run the main looper, follow started activities, read and draw what a screen shows. */
public final class Screens {
    public static void idle() {
        // Runs the tasks already due on the main looper; posts delayed past the current looper
        // time stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets background threads work) until the condition holds or 20 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, so the 20 s bound holds however far the looper clock is
        // advanced.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            // Each round moves the looper clock 100 ms so delayed posts come due, then sleeps 5 ms
            // of real time so background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        // A final idle runs what was due when the condition came true; on timeout the method
        // returns false without it, and callers assert on the result.
        idle();
        return true;
    }

    /** Starts the activity of the expected class that the given one asked for, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** The intent with which the activity asked for the expected class; the ones before it are passed over. */
    public static Intent started(Activity from, Class<?> expected) {
        // Each getNextStartedActivity call removes that intent from the shadow's queue, so intents
        // for other classes skipped here are gone for later calls.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) return next;
        }
        throw new AssertionError("expected " + expected.getSimpleName() + " to start");
    }

    /** The first view of the given class in the tree (depth first), or null. */
    public static <T extends View> T find(View view, Class<T> cls) {
        // The root itself is checked first, so a match at the top is returned before any child.
        if (cls.isInstance(view)) return cls.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Texts of visible, non-empty TextViews in depth-first order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE skips its whole subtree, so texts inside a hidden container
        // are never listed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Prints the screen's texts and draws it to target/screens/NAME.png. */
    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("[" + name + "] " + texts(root));
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero width or
        // height, as a screen not yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the test run's working directory.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
