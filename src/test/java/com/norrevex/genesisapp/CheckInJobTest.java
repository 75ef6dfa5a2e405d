package com.norrevex.genesisapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.norrevex.genesisapp.sccrm.checkin.CheckInAddPersonActivity;
import com.norrevex.genesisapp.sccrm.checkin.CheckInCompleteActivity;
import com.norrevex.genesisapp.sccrm.checkin.CheckInGroupActivity;
import com.norrevex.genesisapp.sccrm.checkin.PeopleSelectActivity;
import com.norrevex.genesisapp.sccrm.qrcode.QRCodeActivity;
import com.norrevex.genesisapp.utils.AppContextForTestsKt;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import mb.android.kits.sccrm.checkin.CheckedinManager;
import mb.android.kits.sccrm.checkin.entities.CheckedInFamilyMember;
import mb.android.kits.sccrm.session.SessionUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * J23 check-in from the home screen's Check-in tile, signed in as the seed person Mary Johnson,
 * whose children Emma and Noah are in the CRM seed (crm.json): the station, the people, their
 * group, the QR code and the completion screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CheckInJobTest {

    private static final String STATION = "Downtown Kids Check-in";

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        SignInSteps.serveCrmSignIn();
        // A fresh install: the kit's signed-in person is held in a singleton that outlives each test's app.
        SessionUser.INSTANCE.clear();
        // Robolectric builds a new application for each test, so the app context is pointed at
        // this test's one.
        AppContextForTestsKt.pointAppContextAt(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetServer() {
        // Cleared after every test, so a data set chosen through this property does not carry into
        // the next.
        System.clearProperty("stubserver.data");
        StubServer.reset();
    }

    @Test
    public void bothChildrenAreCheckedIntoTheirGroupWithTheirQrCode() throws Exception {
        // The driver is closed when the test ends, also on failure.
        try (AppDriver app = new AppDriver("j23-check-in")) {
            Activity people = openPeopleAtTheStation(app);
            chooseGroup(app, people, "Emma Johnson", "Kids Church");
            chooseGroup(app, people, "Noah Johnson", "Kids Church");

            AppDriver.tap(people.findViewById(R.id.nextBtn));
            Activity qrCode = app.runUntil(activity -> activity instanceof QRCodeActivity, 30_000);
            assertNotNull(((ImageView) qrCode.findViewById(R.id.qrCodeImage)).getDrawable());

            AppDriver.tap(qrCode.findViewById(R.id.nextBtn));
            Activity complete = app.runUntil(activity -> activity instanceof CheckInCompleteActivity
                    && SignInSteps.shows(activity, "Noah Johnson"), 30_000);
            assertTrue(SignInSteps.shows(complete, "Emma Johnson"));
            assertTrue(SignInSteps.shows(complete, "GC0001"));
            List<String> checkedIn = CheckedinManager.INSTANCE.getStoredCheckins().getCheckins().stream()
                    .map(CheckedInFamilyMember::fullName).collect(Collectors.toList());
            assertTrue(checkedIn.containsAll(List.of("Emma Johnson", "Noah Johnson")));
        }
    }

    @Test
    public void nobodySelectedIsNotCheckedIn() throws Exception {
        try (AppDriver app = new AppDriver("j23-nobody")) {
            Activity people = openPeopleAtTheStation(app);

            // The disabled Next is still tapped: it must show the hint, send no check-in and leave
            // the screen open.
            assertFalse(people.findViewById(R.id.nextBtn).isEnabled());
            AppDriver.tap(people.findViewById(R.id.nextBtn));
            assertEquals("Please select one or more Groups", ShadowToast.getTextOfLatestToast());
            assertTrue(StubServer.requests().stream()
                    .noneMatch(request -> request.path().equals("api/v2/checkin/store_self_checkin")));
            assertFalse(people.isFinishing());
        }
    }

    /** The people screen's "Add a person": a visitor, named on the add-person screen, joins the list to check in. */
    @Test
    public void aVisitorAddedOnThePeopleScreenIsListed() throws Exception {
        try (AppDriver app = new AppDriver("j23-visitor")) {
            Activity people = openPeopleAtTheStation(app);
            SignInSteps.tap(people, people.getString(R.string.checkin_add_person));
            Activity add = app.runUntil(activity -> activity instanceof CheckInAddPersonActivity, 30_000);
            // The first relationship after the prompt: a visitor, who gives only a name.
            AppDriver.pick(add.findViewById(R.id.relationshipSpinner), 1);
            enter(add, R.id.firstNameInput, "Ruth");
            enter(add, R.id.lastNameInput, "Visitor");
            // Save is ready once the name is typed, the focus still in the name.
            assertTrue(add.findViewById(R.id.nextBtn).isEnabled());
            add.findViewById(R.id.badgeNoteInput).requestFocus();
            // Cancel under Save is a finger's height.
            assertTrue(AppDriver.fingerHigh(add.findViewById(R.id.cancelButton)));
            AppDriver.tap(add.findViewById(R.id.nextBtn));
            // Saving closes the add screen.
            app.runUntil(activity -> add.isFinishing(), 30_000);

            // Started again by hand, as the add screen closing would start it; the new person is
            // expected only after that.
            InstrumentationRegistry.getInstrumentation().callActivityOnStart(people);
            app.runUntil(activity -> SignInSteps.shows(people, "Ruth Visitor"), 30_000);
            assertTrue(SignInSteps.shows(people, "Ruth Visitor"));
        }
    }

    /** Taps the field, as a finger gives it the focus, and types the text. */
    private static void enter(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        AppDriver.tap(field);
        field.requestFocus();
        SignInSteps.type(activity, id, text);
    }

    /** Signs in with the code, goes back home, and from the Check-in tile picks the station. */
    private static Activity openPeopleAtTheStation(AppDriver app) throws Exception {
        Activity home = SignInSteps.launch(app);
        // The screen reached after the code is closed, to go back to the home screen.
        SignInSteps.signInWithCode(app, home, "123456").finish();
        startAgain(home);
        SignInSteps.tap(home, "Check-in");
        Activity shown = app.runUntil(activity -> activity instanceof PeopleSelectActivity
                || SignInSteps.shows(activity, STATION), 30_000);
        // The tile leads either straight to the people screen or first to the list of stations;
        // only the latter needs the station tapped.
        if (!(shown instanceof PeopleSelectActivity)) {
            SignInSteps.tap(shown, STATION);
        }
        return app.runUntil(activity -> activity instanceof PeopleSelectActivity
                && SignInSteps.shows(activity, "Emma Johnson"), 30_000);
    }

    /**
     * The home screen, stopped while the sign-in and profile screens covered it, starts again as the
     * profile closes (AppDriver leaves it resumed): its tiles follow the menu of the signed-in person.
     */
    private static void startAgain(Activity home) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The full pause, stop, restart, start and resume sequence in the order Android runs it,
        // so anything hooked to a stage sees it.
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        instrumentation.callActivityOnResume(home);
        // A frame on, so the tiles lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** Opens the person's groups, picks the group and saves, back on the people screen. */
    private static void chooseGroup(AppDriver app, Activity people, String person, String group) throws Exception {
        SignInSteps.tap(people, person);
        Activity groups = app.runUntil(activity -> activity instanceof CheckInGroupActivity
                && SignInSteps.shows(activity, group), 30_000);
        SignInSteps.tap(groups, group);
        AppDriver.tap(groups.findViewById(R.id.nextBtn));
        app.runUntil(activity -> groups.isFinishing(), 30_000);
        // The people screen starts again as the group screen closes (AppDriver leaves it resumed).
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(people);
        // Next is enabled once a group is chosen, so waiting for it confirms the choice came back
        // to the people screen.
        app.runUntil(activity -> people.findViewById(R.id.nextBtn).isEnabled(), 30_000);
    }
}
