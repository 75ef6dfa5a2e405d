/*
 * Launches the app from OrgSearchActivity against the stub server and checks the home screen that
 * the served configuration leads to. The checks cover the seed configuration's tiled menu with its
 * notification prompt, tiles, About Us page and return, then each menu style's navigation
 * activity, then a launch whose config request fails. Each test starts and resets the server
 * first; afterwards the stubserver.data system property is cleared and the server reset again.
 * Every launch goes through the private launch helpers, which wait up to 60 seconds for their
 * predicate.
 */
package com.norrevex.genesisapp;

import static com.norrevex.genesisapp.AppDriver.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity;
import com.norrevex.genesisapp.navigation.drawer.DrawerNavigationActivity;
import com.norrevex.genesisapp.navigation.grid.TiledNavigationActivity;
import com.norrevex.genesisapp.navigation.tabs.TabbedNavigationActivity;
import com.norrevex.genesisapp.orgSearch.OrgSearchActivity;
import com.norrevex.genesisapp.permissions.NotificationPermissionPrompt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * J1: the launch loads the church's configuration from MinistryOne and shows the home screen its
 * menu style asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchTest {

    /**
     * Organization id of the seed data; the fallback test expects the stored config to still carry
     * it.
     */
    private static final String SEED_ORG = "4848bd61-9389-45f6-874d-02628bafd10b";
    /**
     * Concrete path of the config GET that the first test looks for in the server's request log;
     * the failure test names the same route with an {orgId} placeholder.
     */
    private static final String CONFIG_PATH = "v6/projects/versions/config/" + SEED_ORG + "/org";

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void resetServer() {
        System.clearProperty("stubserver.data");
        StubServer.reset();
    }

    @Test
    public void launchShowsTheSeedChurchMenuOnItsHomeScreen() throws Exception {
        try (AppDriver app = new AppDriver("j1-seed")) {
            Activity home = launch(app);

            // The first launch's notification prompt says what it asks above its two buttons.
            DialogFragment prompt = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                    .findFragmentByTag(NotificationPermissionPrompt.TAG);
            // The prompt is looked up by its tag, so this assumes the first launch shows it; the
            // texts must appear in this order, subtext first.
            assertEquals(List.of(home.getString(R.string.allowNotificationsSubtext), "Allow", "Don't allow"),
                    AppDriver.texts(prompt.requireView()));

            // The seed configuration's menu style is Tiled: the church's name above its tiles.
            assertTrue(home instanceof TiledNavigationActivity);
            TextView name = home.findViewById(R.id.menuSubtitleTextView);
            RecyclerView tiles = home.findViewById(R.id.menuRecyclerView);
            assertEquals("Grace Church", name.getText().toString());
            // The name's bottom edge must not pass the tiles' top: a name at 100 with height 40
            // needs the tiles at 140 or lower.
            assertTrue(top(name) + name.getHeight() <= top(tiles));
            assertTrue(StubServer.requests().stream()
                    .anyMatch(request -> request.method().equals("GET") && request.path().equals(CONFIG_PATH)));

            // The tiles scroll on to their end; About Us opens its page.
            List<String> shown = new ArrayList<>(AppDriver.texts(tiles));
            // Only rows laid out are read, so titles are gathered before and after scrolling to
            // the last item, and both sets are checked together.
            tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
            // Idling the main looper lets the RecyclerView lay out the rows the scroll brought in.
            shadowOf(Looper.getMainLooper()).idle();
            shown.addAll(AppDriver.texts(tiles));
            for (String title : List.of("Discover", "Sermons", "Events", "Calendar", "Giving", "Contact", "About Us")) {
                assertTrue(title + " missing from " + shown, shown.contains(title));
            }
            AppDriver.render(home.getWindow().getDecorView(), "j1-seed-tiles-end");
            JobScreensKt.tapText(home, "About Us");
            // Waits for any activity whose window shows "Our Story", whichever class opens it.
            Activity about = app.runUntil(activity -> AppDriver.texts(activity.getWindow().getDecorView()).contains("Our Story"), 30_000);
            assertTrue(AppDriver.texts(about.getWindow().getDecorView()).contains("Our Story"));
            AppDriver.render(about.getWindow().getDecorView(), "j1-seed-about");

            // Back to the tiles: the church's name stands at the window's top again, no band above it.
            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            AppDriver.render(home.getWindow().getDecorView(), "j1-seed-back");
            // Equal tops of the content frame and the title wrapper mean nothing is drawn above
            // the church's name.
            assertEquals(top(home.findViewById(android.R.id.content)), top(home.findViewById(R.id.titleWrapper)));
        }
    }

    @Test
    public void eachMenuStyleReachesItsHomeScreen() throws Exception {
        // Keys are the config's menuStyle numbers, each paired with the activity that style must
        // reach.
        Map<Integer, Class<? extends GenesisNavigationActivity>> homes = Map.of(
                1, TabbedNavigationActivity.class,
                2, DrawerNavigationActivity.class,
                3, TiledNavigationActivity.class);
        for (Map.Entry<Integer, Class<? extends GenesisNavigationActivity>> style : homes.entrySet()) {
            // The style is served before launching, so the config the app fetches already carries
            // it.
            serveMenuStyle(style.getKey());
            try (AppDriver app = new AppDriver("j1-style" + style.getKey())) {
                Activity home = launch(app);
                assertEquals(style.getValue(), home.getClass());
                assertTrue(AppDriver.texts(home.getWindow().getDecorView()).contains("Discover"));
            }
        }
    }

    @Test
    public void aFailingConfigRequestStartsTheHomeScreenWithTheStoredConfig() throws Exception {
        // This first launch only has to store a config; its home screen is not checked.
        try (AppDriver app = new AppDriver(null)) {
            launch(app);
        }
        assertTrue(ConfigKt.hasSavedProjectConfig());

        // From here the config GET answers 500, so the home screen can only come from the stored
        // config.
        StubServer.fail("GET", "v6/projects/versions/config/{orgId}/org", 500);
        try (AppDriver app = new AppDriver("j1-config-fails")) {
            // The code falls back to loadConfiguration, which uses the stored config and starts the home screen.
            Activity home = launch(app);
            assertTrue(home instanceof GenesisNavigationActivity);
        }
        assertTrue(ConfigKt.hasSavedProjectConfig());
        // The stored config still belongs to the seed organization after the failed fetch.
        assertEquals(SEED_ORG, com.norrevex.genesisapp.models.Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationId());
    }

    private static Activity launch(AppDriver app) throws Exception {
        return launch(app, activity -> activity instanceof GenesisNavigationActivity);
    }

    /**
     * Starts OrgSearchActivity as a MAIN/LAUNCHER intent, then runs the app until done matches.
     */
    private static Activity launch(AppDriver app, Predicate<Activity> done) throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), OrgSearchActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return app.runUntil(done, 60_000);
    }

    /** Serves the seed data with the configuration's menu style set to style. */
    private static void serveMenuStyle(int style) {
        // Replaces the first menuStyle number, allowing whitespace after the colon: "menuStyle":3
        // with style 1 becomes "menuStyle": 1.
        JobScreensKt.serveSeedWith("config.json",
                config -> config.replaceFirst("\"menuStyle\":\\s*\\d+", "\"menuStyle\": " + style));
    }
}
