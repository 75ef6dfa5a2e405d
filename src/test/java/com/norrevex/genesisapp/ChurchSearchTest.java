/*
 * Drives the church search results screen against the stub server. The test starts that screen
 * with an empty search term and dismisses the location-permission dialog that the location tap
 * raises. It then types a name that lists nothing, and one that lists Grace Church and Hope
 * Community Church but not Riverside Chapel. Choosing Hope Community Church and confirming it must
 * open the home screen with that church's welcome. The server is reset before and after the test,
 * so its recorded requests come only from this run.
 */
package com.norrevex.genesisapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity;
import com.norrevex.genesisapp.orgSearch.OrgResultsActivity;
import com.norrevex.genesisapp.orgSearch.OrgSelectedResultActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * J2: searching churches by name on the church search results screen lists the churches whose
 * name matches; choosing one (not the seed church) opens that church's home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChurchSearchTest {

    @Before
    public void startServer() {
        StubServer.start();
        // Reset right after start, so this test begins from the server's reset state whatever an
        // earlier test in the same JVM left behind.
        StubServer.reset();
    }

    @After
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void searchingByNameListsTheMatchingChurchesAndOneIsChosen() throws Exception {
        try (AppDriver app = new AppDriver("j2-search")) {
            // Opened as the church search screen opens it, then the name is typed in.
            Activity results = app.start(new Intent(RuntimeEnvironment.getApplication(), OrgResultsActivity.class)
                    .putExtra("CHURCH_SEARCH", ""));
            // Searching near the person starts with their location, which the app may not use yet.
            AppDriver.tap(results.findViewById(R.id.churchSearchUseLocationClickable));
            // The location tap shows the permission dialog; the cast fails if the latest dialog is
            // of another kind.
            MaterialDialog location = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals(results.getString(R.string.location_permission_denied_title), location.getTitleView().getText().toString());
            // The negative button closes the dialog, so the search goes on by name alone.
            AppDriver.tap(location.getActionButton(DialogAction.NEGATIVE));
            EditText searchTerm = results.findViewById(R.id.churchSearchTerm);
            searchTerm.setText("Zzyzx");
            // The search answers asynchronously, so setText alone shows nothing; the app is run
            // for up to 20 seconds until the no-results text appears.
            app.runUntil(activity -> SignInSteps.shows(activity, activity.getString(R.string.org_search_no_results)), 20_000);
            assertTrue(SignInSteps.shows(results, results.getString(R.string.org_search_no_results)));
            searchTerm.setText("Church");
            app.runUntil(activity -> AppDriver.texts(activity.getWindow().getDecorView()).contains("Hope Community Church"), 20_000);

            List<String> shown = AppDriver.texts(results.getWindow().getDecorView());
            // The shown texts serve as the failure message, so a miss prints everything on screen.
            assertTrue(shown.toString(), shown.containsAll(List.of("Grace Church", "Hope Community Church")));
            assertFalse(shown.toString(), shown.contains("Riverside Chapel"));
            // The typed term must reach the server as the pattern query parameter.
            assertTrue(StubServer.requests().stream().anyMatch(request ->
                    request.path().equals("v2/search/church") && request.query().contains("pattern=Church")));

            SignInSteps.tap(results, "Hope Community Church");
            Activity chosen = app.runUntil(activity -> activity instanceof OrgSelectedResultActivity, 20_000);
            AppDriver.tap(chosen.findViewById(R.id.selectChurchBtn));
            // Opening a chosen church's home gets a longer 60-second limit than the other waits.
            Activity home = app.runUntil(activity -> activity instanceof GenesisNavigationActivity, 60_000);
            SignInSteps.tap(home, "Discover");
            app.runUntil(activity -> SignInSteps.shows(activity, "Welcome to Hope Community Church"), 30_000);
            assertTrue(StubServer.requests().stream().anyMatch(request ->
                    request.path().equals("v6/projects/versions/config/6f1c2a7e-3b8d-4e59-9a41-0c7d5e2b8f13/org")));
        }
    }
}
