package com.norrevex.genesisapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norrevex.genesisapp.orgSearch.OrgResultsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * J2: searching churches by name on the church search results screen lists the churches whose
 * name matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class ChurchSearchTest {

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void resetServer() {
        StubServer.reset();
    }

    @Test
    public void searchingByNameListsTheMatchingChurches() throws Exception {
        try (AppDriver app = new AppDriver("j2-search")) {
            // Opened as the church search screen opens it, then the name is typed in.
            Activity results = app.start(new Intent(RuntimeEnvironment.getApplication(), OrgResultsActivity.class)
                    .putExtra("CHURCH_SEARCH", ""));
            EditText searchTerm = results.findViewById(R.id.churchSearchTerm);
            searchTerm.setText("Grace");
            app.runUntil(activity -> AppDriver.texts(activity.getWindow().getDecorView()).contains("Grace Church"), 20_000);

            List<String> shown = AppDriver.texts(results.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("Grace Church"));
            assertFalse(shown.toString(), shown.contains("Riverside Chapel"));
            assertTrue(StubServer.requests().stream().anyMatch(request ->
                    request.path().equals("v2/search/church") && request.query().contains("pattern=Grace")));
        }
    }
}
