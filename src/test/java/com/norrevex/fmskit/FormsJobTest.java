package com.norrevex.fmskit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.activities.FormDetailsActivity;
import com.norrevex.fmskit.activities.SubmissionDetailsActivity;
import com.norrevex.fmskit.list.FormsWithSubmissionsListFragment;
import com.norrevex.fmskit.models.FmsUserSession;
import com.norrevex.fmskit.models.UserInfo;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.fmskit.services.FMSKitServices;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitSigninListenerImp;
import com.norrevex.genesisapp.AppDriver;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.events.FormsListFragment;
import com.norrevex.genesisapp.forms.FormActivity;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.services.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mb.android.kits.kmm.shared.config.ConfigHelper;
import stubserver.StubServer;

/**
 * Jobs J13/J14 on the forms kit against the server stand-in: the church's upcoming event forms,
 * the native form screen (FormDetailsActivity) filled and submitted by the signed-in person, and
 * the submission among that person's registrations; a required field left empty stops the submit.
 * Each tap goes through AppDriver.tap, on a 360x640dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FormsJobTest {

    private static final String EVENTS_CATEGORY = "00000003-b1e5-4001-8f82-e56bda04af82";
    private static final String CLIENT_ID = "52806";
    private static final String RETREAT_FORM_ID = "1101";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // The church's configuration as the app stores it after download: the kit's appearance
        // and the FMS token come from it.
        ConfigKt.store(new ConfigHelper().getConfig(StubServer.seedText("config.json"), null));
    }

    @Test
    public void registrationSubmittedFromTheFormScreenShowsAmongMyRegistrations() throws IOException {
        String personId = signInToForms();

        // The events list shows the upcoming forms only: not the past picnic, not the draft tour.
        // The kit's form activity hosts it, giving it the user details and UI services the app's
        // screens give it. The retreat is featured at the top, its card read as its kind, title
        // and date, and it opens from the card.
        FormDetailsActivity listHost = openForm(RETREAT_FORM_ID, personId);
        showFragment(listHost, FormsListFragment.newInstance(1, EVENTS_CATEGORY, true, RETREAT_FORM_ID, "Latest", ""));
        RecyclerView forms = listHost.findViewById(R.id.fmsFormsListRecyclerView);
        waitUntil(() -> forms.getChildCount() > 0);
        List<String> listed = textsIn(forms);
        assertTrue(listed.contains("Fall Retreat Registration"));
        assertTrue(listed.contains("Youth Camp"));
        assertFalse(listed.contains("Spring Picnic"));
        assertFalse(listed.contains("Choir Tour (draft)"));
        // The list starts at the top, with no blank strip of the hidden no-items text above it.
        assertEquals(0, ((View) forms.getParent()).getTop());
        View featured = forms.getChildAt(0);
        assertEquals(List.of("Latest", "Fall Retreat Registration"), AppDriver.texts(featured).subList(0, 2));
        AppDriver.render(listHost.getWindow().getDecorView(), "j13-forms-list");
        AppDriver.tap(featured);
        Intent opened = shadowOf(listHost).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(RETREAT_FORM_ID, opened.getStringExtra("formId"));

        FormDetailsActivity activity = openForm(RETREAT_FORM_ID, personId);
        fillRetreatForm(activity, "ruth.abbott@gracechurch.example");
        // The form's hidden no-items text leaves no band above its fields.
        assertEquals(0, activity.findViewById(R.id.noItemsTextView).getHeight());
        // The name element reads as its heading, then first and last name.
        assertEquals(List.of("Your name", "Ruth", "Abbott"),
                AppDriver.texts(activity.findViewById(R.id.formContentLayout).findViewWithTag("name")));
        AppDriver.render(activity.getWindow().getDecorView(), "j14-form-filled");
        AppDriver.tap(activity.findViewById(R.id.submitFormButton));
        waitUntil(() -> "You are registered for the retreat.".equals(ShadowToast.getTextOfLatestToast()));
        // The form screen reloads the form after a submit; it is left once the reload has come.
        waitUntilQuiet();

        StubServer.Received submit = lastRequest("POST", "api/v1/forms/" + RETREAT_FORM_ID);
        assertTrue(submit.body().contains("room=Cabin"));
        assertTrue(submit.body().contains("givingUserId=" + personId));

        showFragment(activity, FormsWithSubmissionsListFragment.newInstance(EVENTS_CATEGORY));
        RecyclerView submissions = activity.findViewById(R.id.fmsFormSubmissionsRecyclerView);
        waitUntil(() -> submissions.getChildCount() > 0);
        assertTrue(textsIn(submissions).contains("Fall Retreat Registration"));
        // So does the submissions list.
        assertEquals(0, ((View) submissions.getParent()).getTop());

        submissions.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmissionDetailsActivity.class.getName(), details.getComponent().getClassName());
        SubmissionDetailsActivity detailsScreen = Robolectric.buildActivity(SubmissionDetailsActivity.class, details).setup().get();
        List<String> shown = textsIn(detailsScreen.findViewById(R.id.formContentLayout));
        assertTrue(shown.contains("Cabin"));
        assertTrue(shown.contains("ruth.abbott@gracechurch.example"));
    }

    @Test
    public void requiredFieldLeftEmptyStopsTheSubmit() {
        FormDetailsActivity activity = openForm(RETREAT_FORM_ID, signInToForms());
        fillRetreatForm(activity, "");

        AppDriver.tap(activity.findViewById(R.id.submitFormButton));

        assertEquals(activity.getString(R.string.submit_form_has_missing_answers), ShadowToast.getTextOfLatestToast());
        TextInputLayout emailLayout = activity.findViewById(R.id.formContentLayout).findViewWithTag("email")
                .findViewById(R.id.editableTextInputLayout);
        assertEquals("Please enter a valid email address", String.valueOf(emailLayout.getError()));
        assertTrue(StubServer.requests().stream().noneMatch(request -> request.method().equals("POST")
                && request.path().equals("api/v1/forms/" + RETREAT_FORM_ID)));
    }

    /**
     * A field shown when all its conditions hold stays hidden while one fails, though another names
     * a field the form no longer has (forms.json 3003); it shows once the failing one holds.
     */
    @Test
    public void fieldMatchingAllConditionsStaysHiddenWhileOneFails() {
        FormDetailsActivity activity = openForm("3003", signInToForms());
        View content = activity.findViewById(R.id.formContentLayout);
        assertEquals(View.GONE, content.findViewWithTag("clearance").getVisibility());

        tapAndType(content.findViewWithTag("ministry").findViewById(R.id.editableTextInputEditText), "Kids");
        assertEquals(View.VISIBLE, content.findViewWithTag("clearance").getVisibility());
    }

    /**
     * The form's web page (what the app's form screen shows) sent as it names its inputs, as the
     * web view sends it: the submission's details show the first and last name typed.
     */
    @Test
    public void namesSentOnTheFormsPageShowInTheSubmissionsDetails() throws Exception {
        String personId = signInToForms();
        String page = http("https://forms.ministryone.example/viewForm.aspx?formId=" + RETREAT_FORM_ID
                + "&fms-token=" + FmsUserSession.get().getToken(), null);
        Matcher names = Pattern.compile("<input name=\"(name:[^\"]*)\"").matcher(page);
        StringBuilder answers = new StringBuilder("email=ruth.abbott%40gracechurch.example");
        for (String typed : new String[]{"Ruth", "Abbott"}) {
            assertTrue(page, names.find());
            answers.append('&').append(URLEncoder.encode(names.group(1), StandardCharsets.UTF_8)).append('=').append(typed);
        }
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(page);
        assertTrue(action.find());
        assertTrue(http("https://forms.ministryone.example/" + action.group(1).replace("&amp;", "&"), answers.toString())
                .contains("androidInterface.formCompleted()"));

        FormDetailsActivity activity = openForm(RETREAT_FORM_ID, personId);
        showFragment(activity, FormsWithSubmissionsListFragment.newInstance(EVENTS_CATEGORY));
        RecyclerView submissions = activity.findViewById(R.id.fmsFormSubmissionsRecyclerView);
        waitUntil(() -> submissions.getChildCount() > 0);
        submissions.getChildAt(0).performClick();
        SubmissionDetailsActivity details = Robolectric.buildActivity(SubmissionDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        List<String> shown = textsIn(details.findViewById(R.id.formContentLayout));
        assertTrue(shown.toString(), shown.containsAll(List.of("Ruth", "Abbott")));
    }

    /**
     * The registrations list made for one form (the kit's filtering factory) lists that form's
     * submissions only, not the person's others.
     */
    @Test
    public void registrationsListedForOneFormLeaveOutTheOtherForms() throws Exception {
        String personId = signInToForms();
        String page = "https://forms.ministryone.example/viewForm.aspx?fms-token=" + FmsUserSession.get().getToken() + "&formId=";
        http(page + RETREAT_FORM_ID, "email=ruth.abbott%40gracechurch.example&room=Cabin");
        http(page + "3002", "request=Healing");

        FormDetailsActivity activity = openForm(RETREAT_FORM_ID, personId);
        showFragment(activity, FormsWithSubmissionsListFragment.newInstanceWithFilter("3002", null));
        RecyclerView submissions = activity.findViewById(R.id.fmsFormSubmissionsRecyclerView);
        waitUntil(() -> submissions.getChildCount() > 0);
        List<String> listed = textsIn(submissions);
        assertTrue(listed.contains("Prayer Request"));
        assertFalse(listed.contains("Fall Retreat Registration"));
    }

    /**
     * A person signed in on the platform (crm.json unityToken) opens the retreat's form screen, as the
     * list's tap opens it, while the giving sign-in is refused: the screen still loads the form's
     * page.
     */
    @Test
    public void theFormScreenLoadsTheFormWhenTheGivingSignInIsRefused() {
        UserSession session = UserSession.load();
        session.unityToken = "unity-session-101";
        session.save();
        StubServer.fail("POST", "SSO/MobileLogin", 401);

        try {
            FormActivity screen = Robolectric.buildActivity(FormActivity.class,
                    new Intent(FmsApplication.INSTANCE.getContext(), FormActivity.class).putExtra("formId", RETREAT_FORM_ID))
                    .setup().get();
            WebView page = screen.findViewById(R.id.formWebview);
            waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);

            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(url, url.contains("/viewForm.aspx?formId=" + RETREAT_FORM_ID + "&"));
            assertTrue(StubServer.requests().stream().anyMatch(request -> request.method().equals("POST")
                    && request.path().equals("SSO/MobileLogin")));
        } finally {
            // The app's screen gave the kit the app's sign-in listener, which the kit keeps for the
            // process; the other cases show the kit's screens without the app.
            KitSigninListenerImp.getInstance().setListener(null);
        }
    }

    /** A GET (body null) or form post to the forms service, as the web view sends it. */
    private static String http(String url, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url));
        if (body != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body));
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Signs the seed person in to the forms service as the app's sign-in does; the kit keeps the
     * session and sends the person id with a submission.
     */
    private static String signInToForms() {
        List<Object> result = new ArrayList<>();
        FMSKitServices.getInstance().loadSessionDetailsForGivingUser(Environment.current(),
                "ruth.abbott@gracechurch.example", "Grace2024!",
                new UserInfo("Ruth", "Abbott", "ruth.abbott@gracechurch.example", null, null),
                CLIENT_ID, result::add, FmsApplication.INSTANCE.getVolleyRequestQueue());
        waitUntil(() -> !result.isEmpty());
        return String.valueOf(FmsUserSession.get().getUserId());
    }

    /**
     * The native form screen, opened with the signed-in person's details as the kit's screens pass
     * them on (FMSKitBaseFragment.baseIntentForActivity).
     */
    private static FormDetailsActivity openForm(String formId, String personId) {
        Intent intent = new Intent(FmsApplication.INSTANCE.getContext(), FormDetailsActivity.class)
                .putExtra(Constants.argFormId, formId)
                .putExtra(Constants.argUserToken, ConfigKt.getAuthTokenForFMS())
                .putExtra(Constants.argFmsClientId, CLIENT_ID)
                .putExtra(Constants.argUserId, personId);
        FormDetailsActivity activity = Robolectric.buildActivity(FormDetailsActivity.class, intent).setup().get();
        waitUntil(() -> activity.findViewById(R.id.submitFormButton) != null
                && activity.findViewById(R.id.submitFormButton).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Taps each field of the retreat form as a person does, and types into it. */
    private static void fillRetreatForm(FormDetailsActivity activity, String email) {
        View content = activity.findViewById(R.id.formContentLayout);
        tapAndType(content.findViewWithTag("name").findViewById(R.id.personNameFirstName), "Ruth");
        tapAndType(content.findViewWithTag("name").findViewById(R.id.personNameLastName), "Abbott");
        tapAndType(content.findViewWithTag("email").findViewById(R.id.editableTextInputEditText), email);
        for (View view : descendants(content.findViewWithTag("room"))) {
            if (view instanceof RadioButton && ((RadioButton) view).getText().toString().equals("Cabin")) {
                AppDriver.tap(view);
            }
        }
    }

    private static void tapAndType(EditText field, String text) {
        AppDriver.tap(field);
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void showFragment(FormDetailsActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StubServer.Received lastRequest(String method, String path) {
        List<StubServer.Received> matching = StubServer.requests().stream()
                .filter(request -> request.method().equals(method) && request.path().equals(path)).toList();
        assertFalse(method + " " + path + " never reached the stand-in", matching.isEmpty());
        return matching.get(matching.size() - 1);
    }

    /** Runs the main looper until the stand-in has had no new request for a second. */
    private static void waitUntilQuiet() {
        long[] quiet = {StubServer.requests().size(), System.currentTimeMillis()};
        waitUntil(() -> {
            if (StubServer.requests().size() != quiet[0]) {
                quiet[0] = StubServer.requests().size();
                quiet[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[1] > 1000;
        });
    }

    /**
     * Runs the main looper until the condition holds; the stand-in answers on Volley's threads.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            // A tenth of a second on, so the lists lay out what they got.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> textsIn(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : descendants(root)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString().trim());
            }
        }
        return texts;
    }

    private static List<View> descendants(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(descendants(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }
}
