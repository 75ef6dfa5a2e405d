package com.norrevex.genesisapp;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrevex.genesisapp.navigation.GenesisNavigationActivity;
import com.norrevex.genesisapp.orgSearch.OrgSearchActivity;
import com.norrevex.genesisapp.profile.ProfileActivity;
import com.norrevex.genesisapp.sccrm.signin.ValidationCodeAnswerActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The steps the sign-in, profile and check-in job tests share: the app's launch, taps on shown
 * texts, and the CRM sign-in with a one-time code of the seed person Mary Johnson (crm.json uid
 * 101, mary.johnson@gracechurch.example, cell 3035550101).
 */
final class SignInSteps {

    static final String MARY_MAIL = "mary.johnson@gracechurch.example";
    static final String MARY_CELL = "3035550101";

    private SignInSteps() {
    }

    /**
     * Serves the seed church with its platform type set to Legacy, so the app signs people in on
     * the church's CRM instead of the platform's web sign-in. Undone by clearing stubserver.data.
     */
    static void serveCrmSignIn() throws Exception {
        // The replacement matches this exact text, spacing included. If config.json writes the
        // type any other way, nothing changes and the church keeps its platform sign-in.
        serveConfig("\"type\": \"Amplify\"", "\"type\": \"Legacy\"");
    }

    /** Serves the seed data with config.json's text changed (pairs of text and replacement). */
    static void serveConfig(String... replacements) throws Exception {
        // Each call copies into a fresh directory, so the shared seed files are never edited.
        // Files.copy never meets an existing target.
        Path data = Files.createTempDirectory("seed");
        // Files.list is not recursive: a subdirectory would arrive as an empty directory.
        try (Stream<Path> files = Files.list(Path.of("stubs/server/data"))) {
            for (Path file : files.toList()) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        Path config = data.resolve("config.json");
        String text = Files.readString(config);
        // Arguments come in pairs; an odd count throws on the last index. String.replace changes
        // every occurrence, not just the first.
        for (int i = 0; i < replacements.length; i += 2) {
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        Files.writeString(config, text);
        // The property must be set before reset, so the server rereads its data from the copy. It
        // stays set for later tests until cleared.
        System.setProperty("stubserver.data", data.toString());
        StubServer.reset();
    }

    static Activity launch(AppDriver app) throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), OrgSearchActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Launch gets 60 seconds, twice the other steps, since it opens the church before the home
        // screen shows.
        return app.runUntil(activity -> activity instanceof GenesisNavigationActivity, 60_000);
    }

    /** From the home screen's Profile tile through Mary's CRM sign-in up to the code's answer. */
    static Activity signInWithCode(AppDriver app, Activity home, String code) throws Exception {
        return signInWithCode(app, home, MARY_MAIL, MARY_CELL, code);
    }

    /** The CRM sign-in of the seed person with this mail and cell phone. */
    static Activity signInWithCode(AppDriver app, Activity home, String mail, String cell, String code) throws Exception {
        tap(home, "Profile");
        // The phone field marks the sign-in screen, whichever activity class holds it.
        Activity signIn = app.runUntil(activity -> activity.findViewById(R.id.phoneInput) != null, 30_000);
        type(signIn, R.id.emailInput, mail);
        type(signIn, R.id.phoneInput, cell);
        AppDriver.tap(signIn.findViewById(R.id.nextBtn));
        Activity question = app.runUntil(activity -> shows(activity, R.id.textCodeBtn), 30_000);
        AppDriver.tap(question.findViewById(R.id.textCodeBtn));
        Activity answer = app.runUntil(activity -> activity instanceof ValidationCodeAnswerActivity, 30_000);
        type(answer, R.id.codeInput, code);
        AppDriver.tap(answer.findViewById(R.id.nextBtn));
        // This waits for either outcome, so a rejected code ends on the error text instead of
        // timing out. The caller checks which one it got.
        return app.runUntil(activity -> activity instanceof ProfileActivity || shows(activity, R.id.errorText), 30_000);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Idling lets text watchers and posted work run before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shows(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown is false unless the view and every ancestor are visible and attached to a
        // window.
        return view != null && view.isShown();
    }

    static boolean shows(Activity activity, String text) {
        return !withText(activity.getWindow().getDecorView(), text).isEmpty();
    }

    /**
     * Clicks the view that shows text, or the nearest clickable view around it, scrolling the
     * screen down as a person would while the text is not yet shown.
     */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        List<View> found = withText(root, text);
        // Up to 10 half-screen scrolls. It stops early once nothing on screen can scroll further
        // down.
        for (int swipes = 0; found.isEmpty() && swipes < 10 && scrollDown(root); swipes++) {
            found = withText(root, text);
        }
        assertFalse(text + " not shown in " + AppDriver.texts(activity.getWindow().getDecorView()), found.isEmpty());
        AppDriver.tapAround(found.get(0));
    }

    /** Scrolls the first shown view under view that can scroll down by half its height. */
    private static boolean scrollDown(View view) {
        // A hidden subtree is skipped even if it could scroll.
        if (!view.isShown()) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollDown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown views whose whole text is text. */
    private static List<View> withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitive substrings, so this keeps only exact, visible
        // text. For example, "Giving" does not pick "Giving History".
        found.removeIf(view -> !(view instanceof TextView) || !view.isShown() || !text.contentEquals(((TextView) view).getText()));
        return found;
    }

    /** Hands the result the finished activity set to the activity that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        // The finished activity's own intent is the one the caller started. The shadow matches it
        // to the request code, and idling then runs onActivityResult's work.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
