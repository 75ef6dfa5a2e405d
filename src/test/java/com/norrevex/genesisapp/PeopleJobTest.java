package com.norrevex.genesisapp;

import static com.norrevex.genesisapp.CrmScreens.click;
import static com.norrevex.genesisapp.CrmScreens.hasText;
import static com.norrevex.genesisapp.CrmScreens.received;
import static com.norrevex.genesisapp.CrmScreens.type;
import static com.norrevex.genesisapp.AppDriver.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.genesisapp.groups.GroupDetailsActivity;
import com.norrevex.genesisapp.groups.GroupsListFragment;
import com.norrevex.genesisapp.people.AddEditPersonActivity;
import com.norrevex.genesisapp.people.PeopleListFragment;
import com.norrevex.genesisapp.people.ViewPersonActivity;

import java.util.List;

import mb.android.kits.sccrm.groups.GroupsToJoinRepository;
import mb.android.kits.sccrm.signin.net.MuxCallProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J18-J21 people and groups, from the home menu's People and Groups items, as the seed person
 * Mary Johnson (an admin of the CRM seed): the directory and its search, adding and editing a
 * person, and joining a group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class PeopleJobTest {

    /**
     * The rule serves the CRM seed with the seed admin signed in around every test.
     */
    @Rule
    public final ExternalResource server = CrmScreens.serverWithMarySignedIn();

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDirectoryListsTheSeedPeopleAndASearchNarrowsIt() throws Exception {
        try (AppDriver app = new AppDriver("j18-directory")) {
            Activity people = openDirectory(app);
            assertTrue(directory(people).containsAll(List.of("Mary Johnson", "Dave Johnson", "Emma Johnson", "Noah Johnson", "Peter Smith", "Maren Holt")));
            assertTrue(hasText(people, "6 people"));
            // At least one mux POST shows the directory came from the CRM sync.
            assertFalse(received("POST", "api/mux").isEmpty());

            SearchView search = (SearchView) CrmScreens.find(people.getWindow().getDecorView(), view -> view.getId() == R.id.directory_search_view);
            // The query is not submitted, so the list has to narrow while typing; the wait is on
            // the count text changing.
            search.setQuery("johnson", false);
            app.runUntil(activity -> hasText(people, "4 people"), 30_000);

            List<String> found = directory(people);
            assertTrue(hasText(people, "4 people"));
            assertTrue(found.containsAll(List.of("Mary Johnson", "Dave Johnson", "Emma Johnson", "Noah Johnson")));
            assertFalse(found.contains("Peter Smith"));
            assertFalse(found.contains("Maren Holt"));
        }
    }

    /** A person's screen shows each of her numbers right under the label that names it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPersonsCellAndHomePhonesShowUnderTheirLabels() throws Exception {
        try (AppDriver app = new AppDriver("j19-person")) {
            Activity person = openPerson(app, "Mary Johnson", "Cell phone");

            List<String> shown = AppDriver.texts(person.getWindow().getDecorView());
            // The value is the text right after its label in view order. openPerson has already
            // waited for the "Cell phone" label.
            assertTrue(shown.toString(), shown.get(shown.indexOf("Cell phone") + 1).contains("0101"));
            assertTrue(shown.toString(), shown.get(shown.indexOf("Home phone") + 1).contains("0100"));
            assertFalse(shown.toString(), shown.contains("Work phone"));
            // Her birthday reads once in the body (its line with her age stands in the header, under her name).
            assertEquals(shown.toString(), 1, shown.subList(shown.indexOf("Contact info"), shown.size()).stream()
                    .filter(text -> text.contains("April 12, 1982")).count());
        }
    }


    /** On a phone's screen the form starts with First name; each field is tapped, then typed into. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPersonAddedWithTheFormIsListedInTheDirectory() throws Exception {
        try (AppDriver app = new AppDriver("j20-add")) {
            Activity people = openDirectory(app);
            Activity form = openAddForm(app, people);
            // find returns the first TextInputLayout in traversal order, so the form must start
            // with First name.
            assertEquals(R.id.addPersonFirstName, CrmScreens.find(form.getWindow().getDecorView(),
                    view -> view instanceof TextInputLayout).getId());
            tapAndType(form, R.id.addPersonFirstName, "Ruth");
            tapAndType(form, R.id.addPersonLastName, "Baker");
            // The digits are typed unformatted, and the POST body is expected to carry them the
            // same way.
            tapAndType(form, R.id.addPersonCellPhone, "3035550199");
            // Save is a finger's height.
            assertTrue(AppDriver.fingerHigh(form.findViewById(R.id.addPersonSave)));
            click(form.findViewById(R.id.addPersonSave));
            // The form finishing is taken as the sign the save went through.
            app.runUntil(activity -> form.isFinishing(), 30_000);

            // openAddForm paused the directory by hand. It is resumed here, as returning from the
            // form would do, before the new row is awaited.
            CrmScreens.resume(people);
            app.runUntil(activity -> directory(people).contains("Ruth Baker"), 30_000);
            assertTrue(directory(people).contains("Ruth Baker"));
            // get(0) is the first POST to api/people. The body is read as key=value pairs.
            String sent = received("POST", "api/people").get(0).body();
            assertTrue(sent, sent.contains("fname=Ruth") && sent.contains("lname=Baker") && sent.contains("phoneCell=3035550199"));
        }
    }

    @Test
    public void addingWithoutAFirstNameStopsWithTheFormsMessage() throws Exception {
        try (AppDriver app = new AppDriver("j20-required")) {
            Activity form = openAddForm(app, openDirectory(app));
            // Last name is filled in, so the only missing field is First name.
            type(form.findViewById(R.id.addPersonLastName), "Baker");
            click(form.findViewById(R.id.addPersonSave));
            // The idle lets the click's toast be posted before it is read.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("First name is required.", ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
            assertTrue(received("POST", "api/people").isEmpty());
        }
    }

    @Test
    public void aPersonEditedShowsTheNewValues() throws Exception {
        try (AppDriver app = new AppDriver("j20-edit")) {
            Activity people = openDirectory(app);
            click(people.findViewById(R.id.peopleList), "Peter Smith");
            // Waiting for the email as well makes sure the person's data has loaded, not just the
            // screen.
            Activity person = app.runUntil(activity -> activity instanceof ViewPersonActivity
                    && hasText(activity, "peter.smith@gracechurch.example"), 30_000);

            shadowOf(person).clickMenuItem(R.id.actionViewPersonEdit);
            Activity form = app.runUntil(activity -> activity instanceof AddEditPersonActivity, 30_000);
            // The person screen is paused by hand while the form is on top and resumed after it
            // closes.
            CrmScreens.pause(person);
            assertEquals("Peter", ((TextInputLayout) form.findViewById(R.id.addPersonFirstName)).getEditText().getText().toString());
            type(form.findViewById(R.id.addPersonPreferredName), "Pete");
            type(form.findViewById(R.id.addPersonPrimaryEmail), "pete.smith@gracechurch.example");
            click(form.findViewById(R.id.addPersonSave));
            app.runUntil(activity -> form.isFinishing(), 30_000);

            CrmScreens.resume(person);
            app.runUntil(activity -> hasText(person, "pete.smith@gracechurch.example"), 30_000);
            assertTrue(hasText(person, "Pete Smith"));
            assertFalse(hasText(person, "peter.smith@gracechurch.example"));
            // 104 is the id the edited person has in the seed. The edit goes to the person's own
            // path.
            assertTrue(received("POST", "api/people/104").get(0).body().contains("preferredName=Pete"));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void joiningAGroupListsItUnderMyGroups() throws Exception {
        try (AppDriver app = new AppDriver("j21-join")) {
            Activity groups = openMyGroups(app);
            assertFalse(myGroups(groups).contains("Men's Bible Study"));

            click(groups.getWindow().getDecorView(), "Join a group");
            app.runUntil(activity -> hasText(activity, "Men's Bible Study"), 30_000);
            click(groups.getWindow().getDecorView(), "Men's Bible Study");
            app.runUntil(activity -> CrmScreens.find(activity.getWindow().getDecorView(),
                    view -> view.getId() == R.id.joinButton) != null, 30_000);
            // The join button is looked up in the groups activity's own window, so the group's
            // page shows there.
            click(CrmScreens.find(groups.getWindow().getDecorView(), view -> view.getId() == R.id.joinButton));
            app.runUntil(activity -> myGroups(activity).contains("Men's Bible Study"), 30_000);

            // The join comes in by a later sync (a delta): every group stays, with its member count.
            app.runUntil(activity -> received("POST", "api/mux").size() >= 2 && !MuxCallProvider.INSTANCE.isRunning()
                    && myGroups(activity).contains("3 Members"), 30_000);
            List<String> mine = myGroups(groups);
            assertTrue(mine.toString(), mine.containsAll(List.of("Men's Bible Study", "3 Members", "Worship Team", "1 Member")));
            String sent = received("POST", "api/v2/personaction/add_to_group").get(0).body();
            // The group value is matched with its surrounding CRLF line breaks, so the same digit
            // inside another value of the multipart body does not count.
            assertTrue(sent, sent.contains("101") && sent.contains("\r\n2\r\n"));
        }
    }

    /**
     * The groups to join, four of them below the map, scroll to the fourth, which opens; a filter
     * saved on the filter screen (its meeting day picked) leaves the one group meeting that day.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFourthGroupToJoinOpensAndASavedFilterNarrowsThem() throws Exception {
        // The spinners tell their listener of a selection after layout, with the row shown, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try (AppDriver app = new AppDriver("j21-filter")) {
            Activity screen = openMyGroups(app);
            click(screen.getWindow().getDecorView(), "Join a group");
            app.runUntil(activity -> hasText(activity, "4 groups"), 30_000);
            // The screen hides the title and tab bars: it starts at the window's top, no band above it.
            assertEquals(top(screen.findViewById(android.R.id.content)), top(screen.findViewById(R.id.motionLayoutContainer)));
            RecyclerView list = screen.findViewById(R.id.recyclerview);
            assertEquals(4, list.getAdapter().getItemCount());
            // Swiped up until the fourth row is in the window.
            while (list.findViewHolderForAdapterPosition(3) == null && list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View fourth = list.findViewHolderForAdapterPosition(3).itemView;
            // The name is read before the click so the opened page can be matched against it.
            String name = ((TextView) fourth.findViewById(R.id.name)).getText().toString();
            click(fourth);
            app.runUntil(activity -> hasText(activity, name) && CrmScreens.find(activity.getWindow().getDecorView(),
                    view -> view.getId() == R.id.joinButton) != null, 30_000);
            assertTrue(hasText(screen, name));
            screen.onBackPressed();
            app.runUntil(activity -> hasText(activity, "Filters"), 30_000);

            click(screen.getWindow().getDecorView(), "Filters");
            app.runUntil(activity -> activity.findViewById(R.id.meetingDaySpinner) != null, 30_000);
            Spinner day = screen.findViewById(R.id.meetingDaySpinner);
            // The spinner is clicked first as a person would, then set to Friday's index in the
            // repository's own day list.
            click(day);
            day.setSelection(GroupsToJoinRepository.INSTANCE.getDays().indexOf("Friday"));
            AppDriver.render(screen.getWindow().getDecorView(), "j21-filter-screen");
            click(screen.findViewById(R.id.save));
            // The wait is on the result count, which shows only after the saved filter is applied.
            app.runUntil(activity -> hasText(activity, "1 group found"), 30_000);
            assertTrue(hasText(screen, "1 group found"));
            List<String> shown = AppDriver.texts(screen.findViewById(R.id.recyclerview));
            assertTrue(shown.toString(), shown.contains("Young Adults"));
            assertFalse(shown.toString(), shown.contains("Men's Bible Study"));
        } finally {
            // This runs even when the test fails, so the real-spinner setting does not leak into
            // later tests in the same JVM.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /**
     * A group opens on its own screen from My Groups and from a person's group row, with no Join
     * button (Mary leads the Worship Team; Peter Smith leads the Men's Bible Study, which she is
     * not in).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aGroupOpensFromMyGroupsAndFromAPersonsGroupRow() throws Exception {
        try (AppDriver app = new AppDriver("j21-details")) {
            Activity groups = openMyGroups(app);
            click(groups.getWindow().getDecorView(), "Worship Team");
            Activity details = app.runUntil(activity -> groupShown(activity, "Worship Team"), 30_000);
            assertTrue(groupShown(details, "Worship Team"));
            assertEquals(View.GONE, details.findViewById(R.id.joinButton).getVisibility());
        }
        // A second driver starts a fresh launch for the path through a person's screen.
        try (AppDriver app = new AppDriver("j21-person-group")) {
            Activity person = openPerson(app, "Peter Smith", "Men's Bible Study");
            click(person.getWindow().getDecorView(), "Men's Bible Study");
            Activity details = app.runUntil(activity -> groupShown(activity, "Men's Bible Study"), 30_000);
            assertTrue(groupShown(details, "Men's Bible Study"));
            assertEquals(View.GONE, details.findViewById(R.id.joinButton).getVisibility());
        }
    }

    /**
     * Peter Smith (a member, not an admin) joins Young Adults, a self-add group of others: after the
     * sync that brings the join in, the group's details list him with its members.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aMemberWhoJoinedAGroupIsListedInItsDetails() throws Exception {
        try (AppDriver app = new AppDriver("j21-member-join")) {
            // The signed-in admin is logged out so the code sign-in for person 104 takes over the
            // session.
            MuxCallProvider.INSTANCE.onLogout();
            JobScreensKt.signInWithCode(104, 654321);
            // My Groups is ready once it lists a group this person already leads.
            Activity groups = CrmScreens.openMenuItem(app, CrmScreens.launch(app), "Groups",
                    activity -> myGroups(activity).contains("Men's Bible Study"));
            click(groups.getWindow().getDecorView(), "Join a group");
            app.runUntil(activity -> hasText(activity, "Young Adults"), 30_000);
            click(groups.getWindow().getDecorView(), "Young Adults");
            app.runUntil(activity -> CrmScreens.find(activity.getWindow().getDecorView(),
                    view -> view.getId() == R.id.joinButton) != null, 30_000);
            click(CrmScreens.find(groups.getWindow().getDecorView(), view -> view.getId() == R.id.joinButton));
            // As with the admin's join, the count only changes after a later sync has finished.
            app.runUntil(activity -> received("POST", "api/mux").size() >= 2 && !MuxCallProvider.INSTANCE.isRunning()
                    && myGroups(activity).contains("2 Members"), 30_000);

            click(groups.getWindow().getDecorView(), "Young Adults");
            // A member's name is awaited as well as the title, because the member list loads after
            // the page opens.
            Activity details = app.runUntil(activity -> groupShown(activity, "Young Adults") && hasText(activity, "Dave Johnson"), 30_000);
            List<String> shown = AppDriver.texts(details.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(List.of("Dave Johnson", "Peter Smith")));
        } finally {
            // The seed is served again even if an assertion fails, so this person's join does not
            // reach other tests.
            JobScreensKt.serveSeed();
        }
    }

    /** Home menu, Groups, My Groups once the CRM's sync has filled it. */
    private static Activity openMyGroups(AppDriver app) throws Exception {
        Activity home = CrmScreens.launch(app);
        // Worship Team is awaited as the sign that the sync has filled My Groups.
        return CrmScreens.openMenuItem(app, home, "Groups", activity -> myGroups(activity).contains("Worship Team"));
    }

    /** Home menu, People, the directory once the CRM's sync has filled it. */
    private static Activity openDirectory(AppDriver app) throws Exception {
        Activity home = CrmScreens.launch(app);
        // The directory counts as filled once a row that only the sync brings is present.
        return CrmScreens.openMenuItem(app, home, "People", activity -> directory(activity).contains("Maren Holt"));
    }

    /** The directory's row of the person, her screen once it shows the text. */
    private static Activity openPerson(AppDriver app, String name, String shown) throws Exception {
        click(openDirectory(app).findViewById(R.id.peopleList), name);
        return app.runUntil(activity -> activity instanceof ViewPersonActivity && hasText(activity, shown), 30_000);
    }

    /** The people tab's add button, as an admin may add people. */
    private static Activity openAddForm(AppDriver app, Activity people) throws Exception {
        // The button is searched for in the whole window, because the add button belongs to the
        // people tabs.
        click(CrmScreens.find(people.getWindow().getDecorView(), view -> view.getId() == R.id.peopleTabsFab));
        Activity form = app.runUntil(activity -> activity instanceof AddEditPersonActivity
                && activity.findViewById(R.id.addPersonSave) != null, 30_000);
        // The directory is paused by hand while the form is on top. Callers resume it when the
        // form closes.
        CrmScreens.pause(people);
        return form;
    }

    /** Taps the form's text field as a person does, then types into it. */
    private static void tapAndType(Activity form, int field, String text) {
        // Clicking the inner EditText gives it focus, as a tap would, before the text is typed.
        click(((TextInputLayout) form.findViewById(field)).getEditText());
        type(form.findViewById(field), text);
    }

    /** Whether the group's screen shows, titled with the group's name. */
    private static boolean groupShown(Activity activity, String name) {
        return activity instanceof GroupDetailsActivity && hasText(activity, name);
    }

    private static List<String> directory(Activity activity) {
        // The method returns an empty list while the fragment is not attached, so runUntil can
        // poll it before the screen exists.
        View list = CrmScreens.fragmentView(activity, PeopleListFragment.class, arguments -> true);
        return list == null ? List.of() : AppDriver.texts(list.findViewById(R.id.peopleList));
    }

    private static List<String> myGroups(Activity activity) {
        // The same fragment class serves other pages too. Only the one whose type argument is
        // myGroups is read.
        View page = CrmScreens.fragmentView(activity, GroupsListFragment.class,
                arguments -> arguments.getSerializable("type") == GroupsListFragment.Type.myGroups);
        return page == null ? List.of() : AppDriver.texts(page);
    }
}
