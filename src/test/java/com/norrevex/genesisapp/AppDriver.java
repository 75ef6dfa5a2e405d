package com.norrevex.genesisapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric as a device would: every activity the app starts is created and
 * shown, and the main looper runs what the app's background calls post back to it. Each screen
 * shown is saved as a PNG in target/screenshots when a name prefix is given.
 */
public final class AppDriver implements AutoCloseable {

    static {
        // The JVM has no default handler for uncaught exceptions (Android has one); Crashlytics'
        // handler passes them on to it, so without one their stack traces are lost.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // Set only when none is present, so a handler set elsewhere is kept.
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
    }

    private final String screenshotPrefix;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * shown and controllers grow together, in start order; close walks controllers newest first.
     */
    final List<Activity> shown = new ArrayList<>();
    /** The intents the app started for another app (a browser), which no activity of its own answers. */
    final List<Intent> outside = new ArrayList<>();

    AppDriver(String screenshotPrefix) {
        this.screenshotPrefix = screenshotPrefix;
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    Activity start(Intent intent) throws Exception {
        // Only an explicit intent gets here; runUntil keeps intents with no component apart.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup creates, starts and resumes the activity and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        shown.add(controller.get());
        System.out.println("screen " + shown.size() + ": " + type.getSimpleName());
        return controller.get();
    }

    /**
     * An activity the manifest starts singleTop or singleTask gets the intent as a new one when it
     * is shown already, as the system hands it.
     */
    private boolean newIntentForShown(Intent intent) {
        ActivityInfo info;
        try {
            info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An activity the manifest doesn't list is started as a new one.
            return false;
        }
        // Standard launch mode never reuses. Otherwise the newest unfinished activity of that
        // class gets the intent.
        for (int i = controllers.size() - 1; i >= 0 && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
            Activity activity = controllers.get(i).get();
            if (activity.getClass().getName().equals(info.name) && !activity.isFinishing()) {
                // Pause, new intent, resume: the order the system delivers onNewIntent in.
                controllers.get(i).pause().newIntent(intent).resume();
                return true;
            }
        }
        return false;
    }

    Activity last() {
        return shown.get(shown.size() - 1);
    }

    /**
     * Lets the app run, starting each activity it asks for, until done holds for the screen last
     * shown and the app has gone quiet (nothing left on the main looper, no new server request for
     * a second), or until timeoutMillis. Saves each screen shown.
     */
    Activity runUntil(Predicate<Activity> done, long timeoutMillis) throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        // -1 makes the first count read as a change, starting the quiet second from there.
        int requests = -1;
        long quietSince = System.currentTimeMillis();
        // Index of the first screen not yet saved; -1 when none is shown, clamped in saveScreens.
        int saved = shown.size() - 1;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // No component: an intent for another app. It is kept, not started.
                if (next.getComponent() == null) {
                    outside.add(next);
                } else if (!newIntentForShown(next)) {
                    // Screens are saved before the new one starts, so each is drawn as it stood.
                    saveScreens(saved);
                    saved = shown.size() - 1;
                    start(next);
                }
                quietSince = System.currentTimeMillis();
                // A new screen restarts the quiet second and skips the done check this pass.
                continue;
            }
            int now = StubServer.requests().size();
            if (now != requests) {
                requests = now;
                quietSince = System.currentTimeMillis();
            }
            // Never done before some screen is shown.
            if (!shown.isEmpty() && done.test(last()) && System.currentTimeMillis() - quietSince > 1000) {
                break;
            }
            Thread.sleep(20);
        }
        // A timeout does not fail here; callers check what comes back. last() throws when no
        // screen was shown.
        saveScreens(saved);
        return last();
    }

    private void saveScreens(int from) throws IOException {
        if (screenshotPrefix == null) {
            return;
        }
        for (int i = Math.max(from, 0); i < shown.size(); i++) {
            Activity activity = shown.get(i);
            // Finishing screens are skipped, except the newest.
            if (activity.isFinishing() && i < shown.size() - 1) {
                continue;
            }
            render(activity.getWindow().getDecorView(),
                    screenshotPrefix + "-" + (i + 1) + "-" + activity.getClass().getSimpleName());
        }
    }

    /** Draws a laid-out view into target/screenshots/name.png. */
    public static File render(View view, String name) throws IOException {
        // No file is written for a view not laid out yet; callers get null.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless; the quality argument is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    /**
     * Taps the view as a person would, scrolling it into the window first where it is outside: fails
     * unless it is shown, has a size and lies at least in part inside the window.
     */
    public static void tap(View view) {
        if (view == null) {
            throw new AssertionError("no such view to tap");
        }
        String name = view.getClass().getSimpleName() + " " + idName(view);
        // Draws first so layout and scrolls under way settle before the checks.
        drawFrame(view.getRootView());
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            // true asks the parents to scroll at once, without animation.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(name + " is outside the window");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the nearest view at or around shown (a text, say) that takes taps, as a finger on it does. */
    static void tapAround(View shown) {
        View view = shown;
        // Climbs to the nearest clickable ancestor. With none, the topmost view is tapped.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Opens the spinner's list with a tap, as a finger does, and taps the row at position in it. */
    static void pick(Spinner spinner, int position) {
        tap(spinner);
        // Reads the spinner's private mPopup field; its name and type must match the spinner class
        // in use.
        ListPopupWindow list = ReflectionHelpers.getField(spinner, "mPopup");
        if (!list.isShowing()) {
            throw new AssertionError(idName(spinner) + " opens no list");
        }
        ListView rows = list.getListView();
        // The row view is built fresh from the adapter for the click.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, rows.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window once, as the screen does before a person sees it (scrolls under way move on). */
    private static void drawFrame(View root) {
        Picture frame = new Picture();
        // At least 1x1 so a root with no size can still be recorded.
        root.draw(frame.beginRecording(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1)));
        frame.endRecording();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's id as the resources name it; an id made at run time has no name there. */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "#" + view.getId();
        }
    }

    /** Whether view is a finger's height: 48dp or more. */
    public static boolean fingerHigh(View view) {
        // At density 2, 48dp is 96 px.
        return view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density;
    }

    /** Where view's top edge stands in its window, in pixels. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Index 1 is y; index 0 is x.
        return at[1];
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped with its whole subtree; empty texts are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    @Override
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).close();
        }
    }
}
