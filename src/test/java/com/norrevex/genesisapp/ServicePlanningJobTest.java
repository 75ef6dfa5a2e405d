/*
 * Robolectric tests of the service planning screens, driven through AppDriver against StubServer.
 * Each test except the signed-out one first stores a session token with signInOnThePlatform. It
 * then launches the app from its org search launcher, waits for the navigation activity, and taps
 * the Service Planning tile and its Get started button. Finally it checks the texts the lists show
 * and the requests StubServer recorded. Helpers find views by their whole text, tap around them,
 * and wait with AppDriver.runUntil until a predicate on the shown activity holds.
 */
package com.norrevex.genesisapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.navigation.GenesisNavigationActivity;
import com.norrevex.genesisapp.orgSearch.OrgSearchActivity;
import com.norrevex.genesisapp.servicePlanning.eventPager.ServicePlanningEventActivity;
import com.norrevex.genesisapp.services.UserSession;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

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
 * J25 service planning, from the home menu's Service Planning tile, as the CRM seed person Mary
 * Johnson (crm.json uid 101, signed in on the church platform): her assignments from the planning
 * stand-in (serviceplanning.json), their filters and paging, and an assignment's event page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ServicePlanningJobTest {

    /**
     * Only the path is compared when matching this constant, so page, filter and sort parameters
     * are checked separately on each request's query.
     */
    private static final String MY_ASSIGNMENTS = "eventassignments/user/101";
    /**
     * Locale.US keeps the day and month names independent of the machine's default locale, and
     * "dd" pads the day, so a 5th reads "05".
     */
    private static final DateTimeFormatter ROW_DATE = DateTimeFormatter.ofPattern("EEE, MMM dd", Locale.US);

    @Before
    public void startServer() {
        // Resetting both before and after each test keeps the request assertions of one test from
        // seeing another test's traffic.
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void myAssignmentsShowInDateOrderAndPreviousOnesPageOn() throws Exception {
        signInOnThePlatform();
        try (AppDriver app = new AppDriver("j25-list")) {
            Activity home = openMyAssignments(app);

            // Upcoming: one request, sections tentative, pending, accepted; the declined one is left out.
            List<String> upcoming = AppDriver.texts(home.findViewById(R.id.servicePlanningList));
            // assertInOrder checks relative order only, so other rows may sit between these;
            // day(3) and day(31) both fall under the Accepted header.
            assertInOrder(upcoming, "Tentative", day(17), "Pending", day(10), "Accepted", day(3), day(31));
            // day(24) is the declined assignment, the one the declined test expects to find.
            assertFalse(upcoming.contains(day(24)));
            assertTrue(upcoming.contains("Chapel"));
            StubServer.Received first = lastRequest(MY_ASSIGNMENTS);
            // The first load of upcoming assignments is expected to carry no page parameter at
            // all.
            assertFalse(first.query().contains("page="));

            // Previous: 30 past assignments, latest first, 25 a page; the second page follows on.
            clickText(home.getWindow().getDecorView(), "Upcoming");
            Dialog filters = ShadowDialog.getLatestDialog();
            assertNotNull(filters);
            clickText(filters.getWindow().getDecorView(), "Previous");
            // With 25 per page, reaching 30 loaded items needs a second page of 5, which the
            // two-request assertion below relies on.
            app.runUntil(activity -> pagedItemCount(activity) == 30, 30_000);

            // Requests are kept in arrival order, so index 0 is the first page asked for.
            List<String> pages = StubServer.requests().stream()
                    .filter(request -> request.path().equals(MY_ASSIGNMENTS) && request.query().contains("page="))
                    .map(StubServer.Received::query).collect(Collectors.toList());
            assertEquals(2, pages.size());
            assertTrue(pages.get(0).contains("page=1") && pages.get(0).contains("perPage=25"));
            assertTrue(pages.get(1).contains("page=2"));
            // The space in the sort value may be encoded either as %20 or as +, and both are
            // accepted.
            assertTrue(pages.get(0).contains("worshipDate%20DESC") || pages.get(0).contains("worshipDate+DESC"));
            List<String> previous = AppDriver.texts(home.findViewById(R.id.servicePlanningList));
            // Latest first, so a week ago comes before two and three weeks ago.
            assertInOrder(previous, day(-7), day(-14), day(-21));
        }
    }

    @Test
    public void openingAnAssignmentShowsItsRehearsalsServiceFlowAndPlaylist() throws Exception {
        signInOnThePlatform();
        try (AppDriver app = new AppDriver("j25-event")) {
            Activity home = openMyAssignments(app);

            clickText(home.findViewById(R.id.servicePlanningList), day(3));
            // Waiting on both the type and the "Rehearsals" text avoids reading the event page
            // before its content has loaded.
            Activity event = app.runUntil(activity -> activity instanceof ServicePlanningEventActivity
                    && hasText(activity, "Rehearsals"), 30_000);
            assertTrue(event instanceof ServicePlanningEventActivity);
            assertTrue(hasText(event, "Vocals"));
            assertTrue(hasText(event, "Worship Band"));

            // Rehearsals in date order: two evenings before in the band room, then the morning of.
            clickText(event.getWindow().getDecorView(), "Rehearsals");
            // The test waits for the list to show a row rather than for the activity, since the
            // event page can already hold some of these texts beforehand.
            Activity shown = app.runUntil(activity -> listShows(activity, R.id.rvRehearsalList, "Band Room"), 30_000);
            List<String> rehearsals = AppDriver.texts(shown.findViewById(R.id.rvRehearsalList));
            // The two Band Room rehearsals fall on day(1); the Main Sanctuary one falls on day(3),
            // the assignment's own day.
            assertInOrder(rehearsals, "Rehearsals", day(1), "Band Room", day(3), "Main Sanctuary");

            // The service flow, its start marked right above the element the service starts with.
            shown.onBackPressed();
            shown = app.runUntil(activity -> hasText(activity, "Service Flow"), 30_000);
            clickText(shown.getWindow().getDecorView(), "Service Flow");
            shown = app.runUntil(activity -> listShows(activity, R.id.rvServiceFlowList, "Amazing Grace"), 30_000);
            List<String> flow = AppDriver.texts(shown.findViewById(R.id.rvServiceFlowList));
            // "Service starts" is expected between the pre-service items and Welcome, the first
            // element of the service.
            assertInOrder(flow, "Pre-service", "Team prayer", "Service starts", "Welcome", "Amazing Grace",
                    "How Great Thou Art");

            // Its playlist: the songs in service order.
            clickText(shown.getWindow().getDecorView(), "Playlist");
            shown = app.runUntil(activity -> listShows(activity, R.id.rvServiceFlowPlayList, "Amazing Grace"), 30_000);
            assertInOrder(AppDriver.texts(shown.findViewById(R.id.rvServiceFlowPlayList)), "Amazing Grace", "How Great Thou Art");
        }
    }

    /** A pending assignment's Accept button, then the dialog's, accepts it on the planning service. */
    @Test
    public void aPendingAssignmentIsAcceptedWithItsAcceptButton() throws Exception {
        signInOnThePlatform();
        try (AppDriver app = new AppDriver("j25-accept")) {
            Activity home = openMyAssignments(app);
            RecyclerView list = home.findViewById(R.id.servicePlanningList);
            // row() scrolls until the pending assignment's row is bound, so its Accept button
            // exists to tap.
            View pending = row(list, day(10));
            AppDriver.tap(pending.findViewById(R.id.servicePlanningItemAccept));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("Accept this assignment?"));
            clickText(dialog.getWindow().getDecorView(), "Accept");
            // The assertion below states the outcome on its own, whatever way the wait ended.
            app.runUntil(activity -> StubServer.requests().stream()
                    .anyMatch(request -> request.method().equals("PUT") && request.path().endsWith("/accept")), 30_000);

            assertTrue(StubServer.requests().stream()
                    .anyMatch(request -> request.method().equals("PUT") && request.path().endsWith("/accept")));
        }
    }

    @Test
    public void declinedShowsOnlyTheDeclinedUpcomingAssignment() throws Exception {
        signInOnThePlatform();
        try (AppDriver app = new AppDriver("j25-declined")) {
            Activity home = openMyAssignments(app);
            clickText(home.getWindow().getDecorView(), "Upcoming");
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Declined");
            // Exactly one upcoming assignment is declined, so a count of 1 marks the filtered list
            // as loaded.
            app.runUntil(activity -> pagedItemCount(activity) == 1, 30_000);

            List<String> declined = AppDriver.texts(home.findViewById(R.id.servicePlanningList));
            assertTrue(declined.contains(day(24)));
            assertFalse(declined.contains(day(3)));
            // The Declined filter must reach the server as this query value, not only as a local
            // filter.
            assertTrue(lastRequest(MY_ASSIGNMENTS).query().contains("status=30"));
        }
    }

    @Test
    public void signedOutTheWelcomeAsksToSignInAndNothingIsAskedOfPlanning() throws Exception {
        try (AppDriver app = new AppDriver("j25-signed-out")) {
            Activity home = launch(app);
            clickText(home.getWindow().getDecorView(), "Service Planning");
            app.runUntil(activity -> hasText(activity, "Welcome to Service Planning"), 30_000);

            assertFalse(hasText(home, "Get started"));
            assertEquals(View.VISIBLE, home.findViewById(R.id.servicePlanningLoginContainer).getVisibility());
            // Signed out, no request at all may go to a host whose name starts with "planning.".
            assertTrue(StubServer.requests().stream().noneMatch(request -> request.host().startsWith("planning.")));
        }
    }

    /** The session the platform's web sign-in leaves for the seed person (crm.json unityToken). */
    private static void signInOnThePlatform() {
        // The token is saved before launch, so the app finds the session when it starts.
        UserSession session = UserSession.load();
        session.unityToken = "unity-session-101";
        session.save();
    }

    /** Home menu, Service Planning tile, past the welcome screen, to the list of my assignments. */
    private static Activity openMyAssignments(AppDriver app) throws Exception {
        Activity home = launch(app);
        clickText(home.getWindow().getDecorView(), "Service Planning");
        // "Get started" appearing marks the welcome screen as shown.
        app.runUntil(activity -> hasText(activity, "Get started"), 30_000);
        assertTrue(hasText(home, "Thank you for serving at Grace Church!"));
        clickText(home.getWindow().getDecorView(), "Get started");
        // "Chapel" is text from an upcoming assignment row, used as the sign that the list has
        // loaded.
        app.runUntil(activity -> hasText(activity, "Chapel"), 30_000);
        return home;
    }

    private static Activity launch(AppDriver app) throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), OrgSearchActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The app moves from the org search launcher to the navigation activity by itself; the
        // wait allows up to a minute.
        return app.runUntil(activity -> activity instanceof GenesisNavigationActivity, 60_000);
    }

    /** A date as an assignment or rehearsal row shows it, days from today. */
    private static String day(int fromToday) {
        // Dates are relative to today, so day(-7) formats the date one week back.
        return ROW_DATE.format(LocalDate.now().plusDays(fromToday));
    }

    /** Assignments loaded into the shown list (headers included, the loading footer not). */
    private static int pagedItemCount(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.servicePlanningList);
        // Returning -1 before the list or its ConcatAdapter exists keeps the count predicates
        // false rather than throwing.
        if (list == null || !(list.getAdapter() instanceof ConcatAdapter)) {
            return -1;
        }
        // The first child adapter holds the loaded rows; the loading footer comes from a later one
        // and is not counted.
        return ((ConcatAdapter) list.getAdapter()).getAdapters().get(0).getItemCount();
    }

    /** The list's row that shows the text, scrolled into the window as a person would. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A holder exists only for laid-out positions, so each position is scrolled to and the
            // looper idled before it is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AppDriver.texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        // Reaching here means no bound row showed the text at any position.
        throw new AssertionError(text + " not in the list");
    }

    /** Whether the list has loaded and shows the text (the event page may show it before). */
    private static boolean listShows(Activity activity, int listId, String text) {
        View list = activity.findViewById(listId);
        return list != null && AppDriver.texts(list).contains(text);
    }

    private static boolean hasText(Activity activity, String text) {
        return AppDriver.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Clicks the nearest clickable view around the shown text and lets the main looper run. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not shown in " + AppDriver.texts(root), view);
        AppDriver.tapAround(view);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, because the search never descends
        // into it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so "Accept" does not match "Accept this
        // assignment?"; the search is depth-first and the first child match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertInOrder(List<String> shown, String... expected) {
        int from = 0;
        for (String text : expected) {
            // Each search starts just after the previous match. For shown [A, B, C] and expected
            // A, C: A is at 0, so from becomes 1; C is at 1 in [B, C], so from becomes 3.
            int at = shown.subList(from, shown.size()).indexOf(text);
            assertTrue(text + " not in order in " + shown, at >= 0);
            from += at + 1;
        }
    }

    private static StubServer.Received lastRequest(String path) {
        List<StubServer.Received> matching = StubServer.requests().stream()
                .filter(request -> request.path().equals(path)).collect(Collectors.toList());
        assertFalse("no request for " + path, matching.isEmpty());
        // The most recent matching request is returned, so a later reload overrides an earlier
        // one.
        return matching.get(matching.size() - 1);
    }
}
