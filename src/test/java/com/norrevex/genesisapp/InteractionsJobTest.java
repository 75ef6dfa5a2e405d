package com.norrevex.genesisapp;

import static com.norrevex.genesisapp.CrmScreens.click;
import static com.norrevex.genesisapp.CrmScreens.dialog;
import static com.norrevex.genesisapp.CrmScreens.hasText;
import static com.norrevex.genesisapp.CrmScreens.received;
import static com.norrevex.genesisapp.CrmScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.interactions.AddEditInteractionActivity;
import com.norrevex.genesisapp.interactions.InteractionActivity;
import com.norrevex.genesisapp.interactions.InteractionsListFragment;
import com.norrevex.genesisapp.interactions.InteractionsViewModel;

import java.util.List;

import mb.android.kits.sccrm.session.entities.InteractionTypes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J22 interactions, from the home menu's Interactions item, as the seed person Mary Johnson (an
 * admin of the CRM seed, so she may log and assign): her outstanding interactions, one assigned
 * with people from the picker and then completed, and a save without an interaction type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class InteractionsJobTest {

    @Rule
    public final ExternalResource server = CrmScreens.serverWithMarySignedIn();

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theOutstandingListShowsTheInteractionsAssignedToMe() throws Exception {
        try (AppDriver app = new AppDriver("j22-list")) {
            Activity screen = openInteractions(app);

            List<String> mine = mine(screen);
            assertTrue(mine.contains("Follow-up call"));
            assertTrue(mine.contains("Welcome Maren after her first visit"));
            assertFalse(mine.contains("Hospital visit"));
            // The filter's heading stands above the interactions it counts.
            assertTrue(mine.toString(), mine.indexOf("Outstanding (1)") == 0);
            // The page of all interactions loads beside it; hers is the one asked with her uid.
            assertTrue(received("GET", "api/v3/interactions").stream()
                    .anyMatch(request -> request.query().contains("assignedUids=101") && request.query().contains("completed=false")));
        }
    }

    /** The list shows its interactions with the loading footer after them, for the pages that follow. */
    @Test
    public void theListHasItsLoadingFooterAfterTheInteractions() throws Exception {
        try (AppDriver app = new AppDriver("j22-footer")) {
            RecyclerView list = page(openInteractions(app)).findViewById(R.id.interactionsList);
            assertTrue(String.valueOf(list.getAdapter()), list.getAdapter() instanceof ConcatAdapter);
            List<? extends RecyclerView.Adapter<?>> parts = ((ConcatAdapter) list.getAdapter()).getAdapters();
            assertTrue(parts.get(parts.size() - 1) instanceof LoadStateAdapter);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void oneAssignedFromThePickerIsListedAndCompletingItMovesItToCompleted() throws Exception {
        try (AppDriver app = new AppDriver("j22-add")) {
            Activity screen = openInteractions(app);
            assignPeterToMe(app, screen, null, "Invite Peter to the retreat");
            assertTrue(mine(screen).contains("Peter Smith"));

            // Opened, marked complete with a summary and saved.
            click(page(screen), "Invite Peter to the retreat");
            Activity detail = app.runUntil(activity -> activity instanceof InteractionActivity
                    && hasText(activity, "Invite Peter to the retreat"), 30_000);
            CrmScreens.pause(screen);
            // The type heads the screen, and the toggle is named by the label beside it.
            List<String> shown = AppDriver.texts(detail.findViewById(R.id.interactionType).getRootView());
            assertTrue(shown.toString(), shown.indexOf("Follow-up call") < shown.indexOf("Invite Peter to the retreat"));
            assertTrue(shown.toString(), shown.contains("Completed"));
            // No empty tab bar: the interaction stands right under the title bar.
            View bar = detail.findViewById(R.id.customToolbar);
            assertEquals(AppDriver.top(bar) + bar.getHeight(), AppDriver.top(detail.findViewById(R.id.frameContainer)));
            click(detail.findViewById(R.id.interactionCompleteToggle));
            type(detail.findViewById(R.id.interactionSummary), "Peter is coming");
            click(detail.findViewById(R.id.interactionSave));
            app.runUntil(activity -> !received("PUT", "api/v2/interactions/503").isEmpty(), 30_000);
            assertTrue(received("PUT", "api/v2/interactions/503").get(0).body().contains("completed=true"));
            // The toolbar's up arrow leaves the interaction for the list.
            AppDriver.tap(CrmScreens.find(bar, view -> view instanceof ImageButton));
            assertTrue(detail.isFinishing());
            CrmScreens.resume(screen);
            app.runUntil(activity -> !mine(screen).contains("Peter Smith"), 30_000);

            click(page(screen).findViewById(R.id.interactionsListFilterButtonContainer));
            click(dialog(), "Completed");
            app.runUntil(activity -> mine(screen).contains("Peter Smith"), 30_000);
            assertTrue(mine(screen).toString(), mine(screen).contains("Completed (1)"));
        }
    }

    @Test
    public void savingWithNoInteractionTypeIsRefused() throws Exception {
        try (AppDriver app = new AppDriver("j22-no-type")) {
            Activity screen = openInteractions(app);
            // The interaction types have not arrived (their request is sent and not waited for).
            InteractionTypes.INSTANCE.clear();
            Activity form = openForm(app, screen, "Log interaction");
            pickPerson(app, form, R.id.addInteractionTargetEdit, "Peter Smith");
            pickPerson(app, form, R.id.addInteractionAssigneeEdit, "Mary Johnson");
            type(form.findViewById(R.id.addInteractionSummary), "Talked after the service");
            click(form.findViewById(R.id.addInteractionSave));
            app.runUntil(activity -> "The interaction could not be saved.".equals(ShadowToast.getTextOfLatestToast()), 30_000);

            assertEquals("The interaction could not be saved.", ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
            assertTrue(received("POST", "api/v3/interactions").get(0).body().contains("aid=-1"));
        }
    }

    /** Assigned and edited on a phone's screen: the edit marks it complete with its labelled toggle. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anEditedInteractionKeepsItsType() throws Exception {
        try (AppDriver app = new AppDriver("j22-edit")) {
            Activity screen = openInteractions(app);
            assignPeterToMe(app, screen, "Prayer request", "Pray for Peter's family");
            click(page(screen), "Pray for Peter's family");
            Activity detail = app.runUntil(activity -> activity instanceof InteractionActivity
                    && hasText(activity, "Prayer request"), 30_000);
            CrmScreens.pause(screen);
            click(detail.getWindow().getDecorView(), "Edit");
            Activity form = app.runUntil(activity -> activity instanceof AddEditInteractionActivity
                    && activity.findViewById(R.id.addInteractionSave) != null, 30_000);
            CrmScreens.pause(detail);
            type(form.findViewById(R.id.addInteractionInstructions), "Pray for Peter's family this week");
            SwitchCompat complete = form.findViewById(R.id.addInteractionCompleteToggle);
            assertEquals("Completed", complete.getText().toString());
            click(complete);
            type(form.findViewById(R.id.addInteractionSummary), "Prayed together");
            click(form.findViewById(R.id.addInteractionSave));
            app.runUntil(activity -> form.isFinishing(), 30_000);

            String sent = received("PUT", "api/v3/interactions/503").get(0).body();
            assertTrue(sent, sent.contains("aid=3"));
            assertTrue(sent, sent.contains("this%20week") || sent.contains("this+week"));
            assertTrue(sent, sent.contains("completed=1") && sent.contains("summary=Prayed"));
        }
    }

    /**
     * From the add button, an interaction for Peter Smith assigned to her, of the type picked
     * (or the form's first), until it is listed.
     */
    private static void assignPeterToMe(AppDriver app, Activity screen, String kind, String instructions) throws Exception {
        Activity form = openForm(app, screen, "Assign interaction");
        if (kind != null) {
            click(form.findViewById(R.id.addInteractionTypeEdit));
            app.runUntil(activity -> hasText(dialog(), kind), 30_000);
            click(dialog(), kind);
        }
        pickPerson(app, form, R.id.addInteractionTargetEdit, "Peter Smith");
        pickPerson(app, form, R.id.addInteractionAssigneeEdit, "Mary Johnson");
        type(form.findViewById(R.id.addInteractionInstructions), instructions);
        // The Assign interaction button is a finger's height.
        assertTrue(AppDriver.fingerHigh(form.findViewById(R.id.addInteractionSave)));
        click(form.findViewById(R.id.addInteractionSave));
        app.runUntil(activity -> form.isFinishing(), 30_000);
        CrmScreens.resume(screen);
        app.runUntil(activity -> mine(screen).contains(instructions), 30_000);
    }

    /** Home menu, Interactions, until the seed interaction assigned to her is listed. */
    private static Activity openInteractions(AppDriver app) throws Exception {
        Activity home = CrmScreens.launch(app);
        return CrmScreens.openMenuItem(app, home, "Interactions", activity -> mine(activity).contains("Maren Holt"));
    }

    /** The add button and, as she may log and assign, the kind of interaction from its menu. */
    private static Activity openForm(AppDriver app, Activity screen, String kind) throws Exception {
        click(page(screen).findViewById(R.id.interactionsListAddButton));
        click(dialog(), kind);
        Activity form = app.runUntil(activity -> activity instanceof AddEditInteractionActivity
                && activity.findViewById(R.id.addInteractionSave) != null, 30_000);
        CrmScreens.pause(screen);
        return form;
    }

    /** Opens the people picker of the field and picks the person listed there. */
    private static void pickPerson(AppDriver app, Activity form, int field, String name) throws Exception {
        click(form.findViewById(field));
        app.runUntil(activity -> hasText(dialog(), name), 30_000);
        click(dialog(), name);
    }

    /** The list page of the interactions assigned to her. */
    private static View page(Activity activity) {
        return CrmScreens.fragmentView(activity, InteractionsListFragment.class,
                arguments -> arguments.getSerializable(InteractionsListFragment.argType) == InteractionsViewModel.InteractionsTab.assignedToMe);
    }

    private static List<String> mine(Activity activity) {
        View page = page(activity);
        return page == null ? List.of() : AppDriver.texts(page);
    }
}
