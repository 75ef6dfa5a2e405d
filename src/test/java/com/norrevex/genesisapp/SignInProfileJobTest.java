/*
 * Drives the app's sign-in, profile, account-deletion and payment-method screens under Robolectric
 * against a local stub HTTP server, checking both what the screens show and which requests the
 * server recorded. Each test starts from startServer, which starts the server and clears the kit's
 * session singletons. It may then have SignInSteps serve a CRM sign-in or an altered configuration
 * before AppDriver launches the app. It then walks screens, waiting for each one with runUntil.
 * Browser and web-page steps that Robolectric cannot run are played with OkHttp, which posts the
 * pages' forms directly, and the answers are handed back into the app. paths and lastRequest read
 * the server's request log.
 */
package com.norrevex.genesisapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.google.gson.JsonObject;

import com.norrevex.genesisapp.profile.DeleteAccountActivity;
import com.norrevex.genesisapp.profile.DeleteAccountProcessingActivity;
import com.norrevex.genesisapp.profile.PaymentActivity;
import com.norrevex.genesisapp.profile.PaymentMethodDetailsActivity;
import com.norrevex.genesisapp.profile.ProfileActivity;
import com.norrevex.genesisapp.profile.ProfileSCCRMActivity;
import com.norrevex.genesisapp.profile.SignInActivity;
import com.norrevex.genesisapp.profile.SignUpActivity;
import com.norrevex.genesisapp.sccrm.checkin.CheckInStationsActivity;
import com.norrevex.genesisapp.sccrm.checkin.PeopleSelectActivity;
import com.norrevex.genesisapp.sccrm.signin.MinistryIdAcountsSuccessfullyLinked;
import com.norrevex.genesisapp.sccrm.signin.ProfileVisibilityActivity;
import com.norrevex.genesisapp.sccrm.signin.SignInFullFormActivity;
import com.norrevex.genesisapp.sccrm.signin.SignInWithCredentialsActivity;
import com.norrevex.genesisapp.sccrm.signin.ValidationCodeAnswerActivity;
import com.norrevex.genesisapp.services.UserSession;
import com.norrevex.genesisapp.unity.UnityWebviewActivity;
import com.norrevex.genesisapp.unity.UnityWebviewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import mb.android.kits.ministryid.activities.LinkUsingUsernameAndPassword;
import mb.android.kits.sccrm.service.SimpleChurchService;
import mb.android.kits.sccrm.session.SessionUser;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import com.norrevex.genesisapp.utils.AppContextForTestsKt;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * From the home screen's Profile tile: J3 CRM sign-in with a one-time code, J4 Ministry ID
 * sign-in, J7 profile edit, J8 delete account (platform type Legacy: the CRM sign-in); J6 the
 * legacy giving account's sign-in and sign-up (neither CRM nor platform); J5 the platform's web
 * sign-in and J9 the payment methods of a platform user (the seed church as it is: platform type
 * Amplify).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SignInProfileJobTest {

    /** ProfileActivity's menu items that delete the account and open the profile's visibility. */
    private static final int DELETE_ACCOUNT_MENU_ID = 212;
    /**
     * Like the delete item's id, it is fired with the activity shadow's clickMenuItem, so the test
     * never opens the overflow menu.
     */
    private static final int VISIBILITY_MENU_ID = 213;

    /**
     * Runs before every test, so the request log that paths and lastRequest read starts from this
     * test's own calls.
     */
    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
        // A fresh install: the kit's signed-in person and its service's session are held in singletons
        // that outlive each test's app.
        SessionUser.INSTANCE.clear();
        // Each test gets a fresh Robolectric application. The kit's stored context must point at
        // this one before reloadUserInfo, on the next line, reads through it.
        AppContextForTestsKt.pointAppContextAt(RuntimeEnvironment.getApplication());
        SimpleChurchService.INSTANCE.reloadUserInfo();
    }

    /**
     * Clears the two system properties a test may set, so a real spinner selection or another data
     * set cannot leak into the next test.
     */
    @After
    public void resetServer() {
        System.clearProperty("stubserver.data");
        System.clearProperty("robolectric.useRealSpinnerSelection");
        StubServer.reset();
    }

    @Test
    public void signInWithTheCodeShowsTheSeedPersonsProfile() throws Exception {
        // The CRM sign-in is served before AppDriver launches the app, so the app reads that
        // configuration on start.
        SignInSteps.serveCrmSignIn();
        try (AppDriver app = new AppDriver("j3-sign-in")) {
            // signInWithCode goes from home through the code screens with this code and returns
            // whatever activity it ends on; aWrongCodeIsRefusedOnTheCodeScreen passes a different
            // code and gets the code screen back.
            Activity profile = SignInSteps.signInWithCode(app, SignInSteps.launch(app), "123456");

            assertTrue(profile instanceof ProfileActivity);
            // The profile screen appears before the person's record (GET api/people/101) has been
            // read, so the test waits for the name before reading the header.
            app.runUntil(activity -> SignInSteps.shows(activity, "Mary Johnson"), 30_000);
            assertEquals("Mary Johnson", ((TextView) profile.findViewById(R.id.headerName)).getText().toString());
            assertTrue(SessionUser.INSTANCE.loggedIn());
            // containsAll checks only that each listed request happened, not their order or how
            // often each was sent.
            assertTrue(paths().containsAll(List.of("POST api/v2/user/send_otc", "POST api/v2/user/login_with_otc",
                    "GET api/people/101")));
        }
    }

    @Test
    public void signInWithThePasswordShowsTheProfile() throws Exception {
        SignInSteps.serveCrmSignIn();
        try (AppDriver app = new AppDriver("j3-password")) {
            Activity credentials = openPasswordSignIn(app);
            // The credentials screen also offers the external identity sign-in; its button text is
            // looked up from the app's strings, not written out.
            assertTrue(SignInSteps.shows(credentials, credentials.getString(R.string.button_sign_in_with_ministry_id)));
            SignInSteps.type(credentials, R.id.emailInput, "mary.johnson");
            SignInSteps.type(credentials, R.id.passwordInput, "grace-mary");
            AppDriver.tap(credentials.findViewById(R.id.nextBtn));

            // runUntil tests the predicate against the app's activities and returns the first that
            // matches, here the profile once it shows the name.
            Activity profile = app.runUntil(activity -> activity instanceof ProfileActivity
                    && SignInSteps.shows(activity, "Mary Johnson"), 30_000);
            assertTrue(profile instanceof ProfileActivity);
            assertTrue(paths().contains("POST api/user/login"));
        }
    }

    /** The CRM answers the password sign-in with a 2xx reply without the person's data: an error, nobody signed in. */
    @Test
    public void aPasswordReplyWithoutDataIsAnError() throws Exception {
        SignInSteps.serveCrmSignIn();
        // A status of 200 makes the sign-in answer a success without the person's data, so the
        // app's handling of the reply is tested, not its handling of an HTTP error.
        StubServer.fail("POST", "api/user/login", 200);
        try (AppDriver app = new AppDriver("j3-password-no-data")) {
            Activity credentials = openPasswordSignIn(app);
            SignInSteps.type(credentials, R.id.emailInput, "mary.johnson");
            SignInSteps.type(credentials, R.id.passwordInput, "grace-mary");
            AppDriver.tap(credentials.findViewById(R.id.nextBtn));
            String error = "Error Logging In. Please try again later";
            app.runUntil(activity -> error.equals(ShadowToast.getTextOfLatestToast()), 30_000);

            assertEquals(error, ShadowToast.getTextOfLatestToast());
            assertTrue(app.last() instanceof SignInWithCredentialsActivity);
            assertFalse(SessionUser.INSTANCE.loggedIn());
            List<String> paths = paths();
            // The login must be the last request recorded, which shows that no fetch of the person
            // followed the empty reply.
            assertEquals(paths.toString(), "POST api/user/login", paths.get(paths.size() - 1));
        }
    }

    /** From the Profile tile, the sign-in screen's password button opens the username and password screen. */
    private static Activity openPasswordSignIn(AppDriver app) throws Exception {
        // Waiting for the phone input identifies the sign-in screen without naming its class.
        SignInSteps.tap(SignInSteps.launch(app), "Profile");
        Activity signIn = app.runUntil(activity -> activity.findViewById(R.id.phoneInput) != null, 30_000);
        SignInSteps.tap(signIn, signIn.getString(R.string.button_sign_in_with_username_and_password));
        return app.runUntil(activity -> activity instanceof SignInWithCredentialsActivity, 30_000);
    }

    @Test
    public void aWrongCodeIsRefusedOnTheCodeScreen() throws Exception {
        SignInSteps.serveCrmSignIn();
        try (AppDriver app = new AppDriver("j3-wrong-code")) {
            Activity answer = SignInSteps.signInWithCode(app, SignInSteps.launch(app), "111111");

            assertTrue(answer instanceof ValidationCodeAnswerActivity);
            assertEquals(View.VISIBLE, answer.findViewById(R.id.errorText).getVisibility());
            assertFalse(SessionUser.INSTANCE.loggedIn());
            assertTrue(paths().contains("POST api/v2/user/login_with_otc"));
        }
    }

    /** The CRM cannot send the code: the question screen says so and lets the person try again. */
    @Test
    public void aCodeThatCannotBeSentIsReportedOnTheQuestionScreen() throws Exception {
        SignInSteps.serveCrmSignIn();
        // The code request fails with a server error before the app launches, so the first tap on
        // the text-code button meets it.
        StubServer.fail("POST", "api/v2/user/send_otc", 500);
        try (AppDriver app = new AppDriver("j3-code-not-sent")) {
            SignInSteps.tap(SignInSteps.launch(app), "Profile");
            Activity signIn = app.runUntil(activity -> activity.findViewById(R.id.phoneInput) != null, 30_000);
            SignInSteps.type(signIn, R.id.emailInput, SignInSteps.MARY_MAIL);
            SignInSteps.type(signIn, R.id.phoneInput, SignInSteps.MARY_CELL);
            AppDriver.tap(signIn.findViewById(R.id.nextBtn));
            // shows with a view id waits until the question screen's text-code button is on
            // screen.
            Activity question = app.runUntil(activity -> SignInSteps.shows(activity, R.id.textCodeBtn), 30_000);
            AppDriver.tap(question.findViewById(R.id.textCodeBtn));
            // The button being enabled again marks the failure as handled. Only after that are the
            // toast and the sign-in state checked.
            app.runUntil(activity -> question.findViewById(R.id.textCodeBtn).isEnabled(), 30_000);

            assertEquals(question.getString(R.string.error_sending_code_toast), ShadowToast.getTextOfLatestToast());
            assertTrue(question.findViewById(R.id.textCodeBtn).isEnabled());
            assertFalse(SessionUser.INSTANCE.loggedIn());
            assertTrue(paths().contains("POST api/v2/user/send_otc"));
        }
    }

    /** Someone the CRM does not know: the full form, scrolled down to the Zip and Create, adds them and signs them in. */
    @Test
    public void aNewPersonSignsUpOnTheFullForm() throws Exception {
        SignInSteps.serveCrmSignIn();
        try (AppDriver app = new AppDriver("j3-sign-up")) {
            // signUpLena stops before Create, so the layout order can be checked first.
            Activity form = signUpLena(app, "Profile");
            // Each view's top must lie strictly below the one before it, from the title down to
            // the Create button.
            assertTrue(readsInOrder(form, R.id.title, R.id.FirstNameInput, R.id.LastNameInput, R.id.addressInput,
                    R.id.zipInput, R.id.nextBtn));
            AppDriver.tap(form.findViewById(R.id.nextBtn));
            Activity profile = app.runUntil(activity -> activity instanceof ProfileActivity
                    && SignInSteps.shows(activity, "Lena Ortiz"), 30_000);

            assertTrue(profile instanceof ProfileActivity);
            // The body is URL-decoded so that the email's at-sign can be matched as typed rather
            // than percent-encoded.
            String added = URLDecoder.decode(lastRequest("POST", "api/people").body(), StandardCharsets.UTF_8);
            assertTrue(added, added.contains("zipcode=80203") && added.contains("mail=lena.ortiz@example.org"));
            assertTrue(SessionUser.INSTANCE.loggedIn());
        }
    }

    /** Signing up on the way to check-in: the form waits 1.5 s behind its progress dialog, then opens the stations. */
    @Test
    public void aNewPersonSignedUpFromCheckInGoesOnToTheStations() throws Exception {
        SignInSteps.serveCrmSignIn();
        try (AppDriver app = new AppDriver("j3-sign-up-check-in")) {
            Activity form = signUpLena(app, "Check-in");
            AppDriver.tap(form.findViewById(R.id.nextBtn));
            // Both conditions must hold: the person is signed in and the progress dialog is
            // showing. Only then is the form's delayed step pending.
            app.runUntil(activity -> SessionUser.INSTANCE.loggedIn() && ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 30_000);

            // The form is still open because its 1.5 s delay has not run on the paused main
            // looper.
            assertFalse(form.isFinishing());
            // Moves the paused main looper's clock on by 1500 ms, which runs the delayed step that
            // opens the stations.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // The stations screen goes on to the people of the church's one station.
            app.runUntil(activity -> activity instanceof PeopleSelectActivity, 30_000);
            // app.shown keeps every activity the run displayed, so the stations screen counts even
            // though it has already gone on to people select.
            assertTrue(app.shown.stream().anyMatch(activity -> activity instanceof CheckInStationsActivity));
            assertTrue(form.isFinishing());
        }
    }

    /** From the home tile, a person the CRM does not know fills in the full form; returns it, Create not yet tapped. */
    private static Activity signUpLena(AppDriver app, String tile) throws Exception {
        // The tile is passed in, so Profile and Check-in share the same sign-up steps; only what
        // follows Create differs.
        SignInSteps.tap(SignInSteps.launch(app), tile);
        Activity signIn = app.runUntil(activity -> activity.findViewById(R.id.phoneInput) != null, 30_000);
        SignInSteps.type(signIn, R.id.emailInput, "lena.ortiz@example.org");
        SignInSteps.type(signIn, R.id.phoneInput, "3035550177");
        AppDriver.tap(signIn.findViewById(R.id.nextBtn));
        Activity form = app.runUntil(activity -> activity instanceof SignInFullFormActivity, 30_000);
        SignInSteps.type(form, R.id.FirstNameInput, "Lena");
        SignInSteps.type(form, R.id.LastNameInput, "Ortiz");
        // The Zip field is tapped before typing, as a person reaches it below the other fields.
        AppDriver.tap(form.findViewById(R.id.zipInput));
        SignInSteps.type(form, R.id.zipInput, "80203");
        return form;
    }

    @Test
    public void anEditedProfileFieldIsSavedOnTheCrm() throws Exception {
        SignInSteps.serveCrmSignIn();
        try (AppDriver app = new AppDriver("j7-edit")) {
            Activity profile = SignInSteps.signInWithCode(app, SignInSteps.launch(app), "123456");
            Activity edit = openEdit(app, profile);
            // The edit screen opens filled with the seed record's city.
            assertEquals("Denver", text(edit, R.id.cityInput));

            SignInSteps.type(edit, R.id.cityInput, "Boulder");
            AppDriver.tap(edit.findViewById(R.id.nextBtn));
            app.runUntil(activity -> edit.isFinishing(), 30_000);

            // lastRequest takes the latest POST to the person's record, so an earlier save to the
            // same path cannot satisfy the check.
            assertTrue(lastRequest("POST", "api/people/101").body().contains("city=Boulder"));
            // Opening the edit screen again shows what the profile now holds after the save.
            assertEquals("Boulder", text(openEdit(app, profile), R.id.cityInput));

            shadowOf(profile).clickMenuItem(VISIBILITY_MENU_ID);
            Activity visibility = app.runUntil(activity -> activity instanceof ProfileVisibilityActivity
                    && SignInSteps.shows(activity, "Group leaders"), 30_000);
            assertTrue(AppDriver.texts(visibility.getWindow().getDecorView()).containsAll(List.of(
                    "Profile visibility", "Directory", "Group leaders", "Group members")));
            // The picture heads the screen at its own size; the list below shows several fields at once.
            assertTrue(((RecyclerView) visibility.findViewById(R.id.profileList)).getChildCount() >= 3);
            // The first row, the address, shown in the directory.
            AppDriver.tap(visibility.findViewById(R.id.icon_directory_toggle));
            // Save sends the toggled row and closes the screen; the test waits for it to finish
            // before reading the request.
            AppDriver.tap(visibility.findViewById(R.id.save));
            app.runUntil(activity -> visibility.isFinishing(), 30_000);
            String saved = URLDecoder.decode(lastRequest("POST", "api/people/101").body(), StandardCharsets.UTF_8);
            // After URL-decoding, the body carries JSON, and the exact key and value fragment is
            // matched.
            assertTrue(saved, saved.contains("\"address\":15"));
        }
    }

    /**
     * J7 with a photo: the add-photo button opens the picture chooser; the gallery hands back a
     * picture, the cropper its square, and Save sends the picture with the profile.
     */
    @Test
    public void aPhotoAddedOnTheEditScreenIsUploadedWithTheProfile() throws Exception {
        SignInSteps.serveCrmSignIn();
        // The camera permission is granted before launch, so the app finds it already held when
        // the add-photo button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        try (AppDriver app = new AppDriver("j7-photo")) {
            Activity profile = SignInSteps.signInWithCode(app, SignInSteps.launch(app), "123456");
            Activity edit = openEdit(app, profile);
            AppDriver.tap(edit.findViewById(R.id.photoAdd));
            // app.outside collects intents that leave the app; the first is the picture chooser.
            app.runUntil(activity -> !app.outside.isEmpty(), 30_000);

            // The gallery's part: the picture chosen.
            Uri picture = Uri.fromFile(pictureFile(edit));
            // receiveResult answers that chooser intent as the gallery would, with RESULT_OK and
            // the picture file's URI as data.
            shadowOf(edit).receiveResult(app.outside.get(0), Activity.RESULT_OK, new Intent().setData(picture));
            Activity cropper = app.runUntil(activity -> activity instanceof CropImageActivity, 30_000);
            // The cropper's part: the whole picture as its square.
            Rect whole = new Rect(0, 0, 120, 120);
            // The crop points are the four corners (0,0), (120,0), (120,120) and (0,120), and both
            // rectangles cover the whole 120x120 picture from pictureFile, with rotation 0 and
            // sample size 1.
            CropImage.ActivityResult square = new CropImage.ActivityResult(picture, picture, null,
                    new float[] {0, 0, 120, 0, 120, 120, 0, 120}, whole, 0, whole, 1);
            cropper.setResult(Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, square));
            cropper.finish();
            // Hands the finished cropper's result back to the edit screen, which started it.
            SignInSteps.returnResult(edit, cropper);
            File compressed = new File(edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "profilephoto-compressed.jpg");
            // Save is tapped only once the compressed file has bytes, so the upload has a picture
            // to send.
            app.runUntil(activity -> compressed.length() > 0, 30_000);

            AppDriver.tap(edit.findViewById(R.id.nextBtn));
            app.runUntil(activity -> edit.isFinishing(), 30_000);
            assertTrue(paths().contains("POST api/people/101/profile_picture"));
            assertTrue(paths().contains("POST api/people/101"));
        }
    }

    /** A picture in the app's files, as a gallery would hold it. */
    private static File pictureFile(Activity activity) throws Exception {
        // A 120x120 bitmap, the same size as the crop rectangle, filled with one colour and
        // written as JPEG at quality 90 to the cache directory.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 110, 190));
        File file = new File(activity.getCacheDir(), "gallery-picture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** As the second seed person, Peter Smith: the request names his CRM and his own forms (giving) person. */
    @Test
    public void deletingTheAccountSignsThePersonOut() throws Exception {
        SignInSteps.serveCrmSignIn();
        try (AppDriver app = new AppDriver("j8-delete")) {
            // The second seed person signs in with their own email, phone and code instead of the
            // defaults.
            Activity profile = SignInSteps.signInWithCode(app, SignInSteps.launch(app),
                    "peter.smith@gracechurch.example", "3035550104", "654321");
            // The giving person id is stored after sign-in. The deletion request sends it, so the
            // test waits until it is set.
            app.runUntil(activity -> UserSession.load().personID > 0, 30_000);
            // A RoboMenu filled by onCreateOptionsMenu lets the test read the delete item's title
            // without showing the menu.
            RoboMenu menu = new RoboMenu(profile);
            profile.onCreateOptionsMenu(menu);
            assertEquals(profile.getString(R.string.deleteAccount), menu.findItem(DELETE_ACCOUNT_MENU_ID).getTitle().toString());

            shadowOf(profile).clickMenuItem(DELETE_ACCOUNT_MENU_ID);
            Activity delete = app.runUntil(activity -> activity instanceof DeleteAccountActivity, 30_000);
            assertTrue(SignInSteps.shows(delete, delete.getString(R.string.delete_account_description)));
            AppDriver.tap(delete.findViewById(R.id.deleteAccountConfirm));
            Activity processing = app.runUntil(activity -> activity instanceof DeleteAccountProcessingActivity
                    && paths().contains("POST v3/account/delete"), 30_000);
            assertTrue(SignInSteps.shows(processing, processing.getString(R.string.delete_account_processing)));
            // The delete screen's result goes back to the profile, which then signs the person out
            // and finishes.
            SignInSteps.returnResult(profile, delete);

            StubServer.Received deletion = lastRequest("POST", "v3/account/delete");
            // Both ids are read from the JSON body: the CRM user id and the giving person id.
            assertEquals("104", deletion.json().getAsJsonObject().get("SCCRMUid").getAsString());
            assertEquals("503", deletion.json().getAsJsonObject().get("ETPersonId").getAsString());
            assertFalse(SessionUser.INSTANCE.loggedIn());
            assertTrue(profile.isFinishing());
        }
    }

    /** The server cannot take the deletion: the delete screen stays and says so; no processing screen, no sign-out. */
    @Test
    public void aDeletionTheServerRefusesIsReportedOnTheDeleteScreen() throws Exception {
        SignInSteps.serveCrmSignIn();
        // The deletion answers with a server error, so the delete screen's failure path is taken.
        StubServer.fail("POST", "v3/account/delete", 500);
        try (AppDriver app = new AppDriver("j8-delete-fails")) {
            Activity profile = SignInSteps.signInWithCode(app, SignInSteps.launch(app), "123456");
            shadowOf(profile).clickMenuItem(DELETE_ACCOUNT_MENU_ID);
            Activity delete = app.runUntil(activity -> activity instanceof DeleteAccountActivity, 30_000);
            AppDriver.tap(delete.findViewById(R.id.deleteAccountConfirm));
            // Waits only for the request. The following asserts then show that no processing
            // screen took its place.
            app.runUntil(activity -> paths().contains("POST v3/account/delete"), 30_000);

            assertTrue(app.last() instanceof DeleteAccountActivity);
            assertFalse(delete.isFinishing());
            assertEquals(delete.getString(R.string.delete_account_failed), ShadowToast.getTextOfLatestToast());
            assertTrue(delete.findViewById(R.id.deleteAccountConfirm).isEnabled());
        }
    }

    @Test
    public void thePlatformsWebSignInOpensTheProfile() throws Exception {
        try (AppDriver app = new AppDriver("j5-web-sign-in")) {
            Activity profile = signInOnThePlatformPage(app);

            assertTrue(profile instanceof ProfileActivity);
            assertEquals("Mary Johnson", ((TextView) profile.findViewById(R.id.headerName)).getText().toString());
            // The platform sign-in leaves the session's token in the stored UserSession.
            assertEquals("unity-session-101", UserSession.load().unityToken);
            assertTrue(paths().containsAll(List.of("POST api/user/unity_session_login", "POST SSO/MobileLogin")));

            // The profile's edit button opens the platform's profile page in the web view.
            AppDriver.tap(profile.findViewById(R.id.editProfileImageButton));
            Activity edit = app.runUntil(activity -> activity instanceof UnityWebviewActivity && !activity.isFinishing(), 30_000);
            WebView editPage = edit.findViewById(R.id.unityWebview);
            // The edit page's web view must have been measured to a non-zero size, as on the
            // sign-in page.
            assertWebViewHasRoom(editPage);
            assertTrue(shadowOf(editPage).getLastLoadedUrl(), shadowOf(editPage).getLastLoadedUrl().contains("unity-session-101"));
        }
    }

    @Test
    public void aPlatformUserSeesTheSavedPaymentMethods() throws Exception {
        try (AppDriver app = new AppDriver("j9-payment-methods")) {
            Activity payments = openPaymentMethods(app);

            assertTrue(payments instanceof PaymentActivity);
            assertTrue(SignInSteps.shows(payments, "************4242"));
            // The add button stands off the screen's edges.
            View add = payments.findViewById(R.id.addMethodButton);
            // The button's left edge is past 0 and its right edge short of its parent's width, so
            // margins hold on both sides.
            assertTrue(add.getLeft() > 0 && add.getRight() < ((View) add.getParent()).getWidth());
            assertNotNull(UserSession.load().unityGivingToken);
            assertTrue(paths().containsAll(List.of("GET Donor/PaymentMethods", "GET Donor/Recurring")));
        }
    }

    @Test
    public void aPlatformUsersNewCardIsSavedAndListed() throws Exception {
        // The expiry spinners tell their listener of a selection after layout, with the row shown, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try (AppDriver app = new AppDriver("j9-add-card")) {
            Activity payments = openPaymentMethods(app);
            AppDriver.tap(payments.findViewById(R.id.addMethodButton));
            shadowOf(Looper.getMainLooper()).idle();
            // A platform user may add either type: the dialog offers the card first.
            AppDriver.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
            Activity details = app.runUntil(activity -> activity instanceof PaymentMethodDetailsActivity, 30_000);
            // The list is paused while the details screen covers it; CrmScreens.resume below
            // brings it back for the reload.
            CrmScreens.pause(payments);
            // The stored expiry ("Not provided" for a new card) reads as text, not as a button to tap.
            View expiry = details.findViewById(R.id.btnPaymentMethodExpiration);
            // The expiry is shown, not clickable, and its background is a fully transparent
            // ColorDrawable, so it reads as text.
            assertTrue(expiry.isShown() && !expiry.isClickable() && expiry.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) expiry.getBackground()).getAlpha() == 0);
            // The form's texts stand off the screen's edge.
            assertTrue(details.findViewById(R.id.headerTextView).getLeft() > 0);

            SignInSteps.type(details, R.id.txtAccountNumber, "5555555555554444");
            // Position 7 is sent as expMonth 8, because the list's first entry is month 1.
            AppDriver.pick(details.findViewById(R.id.spinExpMonth), 7);
            // Two years on from the first the list offers (this year).
            AppDriver.pick(details.findViewById(R.id.spinExpYear), 2);
            AppDriver.tap(details.findViewById(R.id.submitButton));
            app.runUntil(activity -> details.isFinishing(), 30_000);

            JsonObject card = lastRequest("POST", "PaymentMethods/Card").json().getAsJsonObject();
            assertEquals("5555555555554444", card.get("cardNumber").getAsString());
            assertEquals("8", card.get("expMonth").getAsString());
            // The expected year is computed when the assert runs, from Calendar.YEAR.
            assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 2), card.get("expYear").getAsString());
            // Back on the list, which loads again 250 ms after it resumes.
            CrmScreens.resume(payments);
            // The list reloads 250 ms after resuming, so the paused looper's clock is moved on by
            // that much.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            app.runUntil(activity -> SignInSteps.shows(payments, "************4444"), 30_000);
            assertTrue(SignInSteps.shows(payments, "************4444"));
            assertTrue(SignInSteps.shows(payments, "************4242"));
        }
    }

    @Test
    public void aPlatformUsersBankAccountIsSavedWithItsRoutingNumber() throws Exception {
        try (AppDriver app = new AppDriver("j9-add-bank")) {
            Activity payments = openPaymentMethods(app);
            AppDriver.tap(payments.findViewById(R.id.addMethodButton));
            shadowOf(Looper.getMainLooper()).idle();
            MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
            ArrayList<View> bank = new ArrayList<>();
            // The bank choice is found by its visible string inside the dialog's window.
            types.getWindow().getDecorView().findViewsWithText(bank, payments.getString(R.string.bank_account), View.FIND_VIEWS_WITH_TEXT);
            AppDriver.tapAround(bank.get(0));
            // Tapping the bank row may close the dialog by itself. The positive button is tapped
            // only if the dialog is still showing.
            if (types.isShowing()) {
                AppDriver.tap(types.getActionButton(DialogAction.POSITIVE));
            }
            Activity details = app.runUntil(activity -> activity instanceof PaymentMethodDetailsActivity, 30_000);
            CrmScreens.pause(payments);

            assertTrue(SignInSteps.shows(details, details.getString(R.string.payment_routing_number)));
            SignInSteps.type(details, R.id.txtAccountNumber, "000123456789");
            // The routing field is tapped before typing, as a person moves to it.
            AppDriver.tap(details.findViewById(R.id.txtRouting));
            SignInSteps.type(details, R.id.txtRouting, "021000021");
            AppDriver.tap(details.findViewById(R.id.submitButton));
            app.runUntil(activity -> details.isFinishing(), 30_000);

            JsonObject account = lastRequest("POST", "PaymentMethods/Bank").json().getAsJsonObject();
            assertEquals("021000021", account.get("routingNumber").getAsString());
            assertEquals("000123456789", account.get("accountNumber").getAsString());
        }
    }

    @Test
    public void aGivingAccountSignsInWithItsPassword() throws Exception {
        try (AppDriver app = new AppDriver("j6-giving-sign-in")) {
            // launchGivingChurch serves a configuration with neither the CRM nor the platform
            // sign-in.
            Activity home = launchGivingChurch(app);
            Activity signIn = openGivingSignIn(app, home);
            assertTrue(readsInOrder(signIn, R.id.emailTextInputEditText, R.id.passwordTextInputEditText,
                    R.id.signInButton, R.id.forgotPassword, R.id.noProfileButton));
            SignInSteps.type(signIn, R.id.emailTextInputEditText, "ruth.abbott@gracechurch.example");
            SignInSteps.type(signIn, R.id.passwordTextInputEditText, "Grace2024!");
            AppDriver.tap(signIn.findViewById(R.id.signInButton));
            app.runUntil(activity -> signIn.isFinishing(), 30_000);
            // The sign-in screen's result goes back to home, which then knows the person has
            // signed in.
            SignInSteps.returnResult(home, signIn);

            assertTrue(UserSession.load().isLoggedIn());
            SignInSteps.tap(home, "Profile");
            Activity profile = app.runUntil(activity -> activity instanceof ProfileActivity
                    && SignInSteps.shows(activity, "Ruth Abbott"), 30_000);
            assertTrue(profile instanceof ProfileActivity);
            // The last request named is the giving-integration login that follows the account's
            // own sign-in requests.
            assertTrue(paths().containsAll(List.of("POST account/LoginWithPin", "POST account/churchInfo",
                    "POST account/paymentList", "POST api/v1/givingintegration/login")));
        }
    }

    @Test
    public void noProfileOnTheGivingSignInOpensSignUp() throws Exception {
        try (AppDriver app = new AppDriver("j6-giving-sign-up")) {
            Activity home = launchGivingChurch(app);
            Activity signIn = openGivingSignIn(app, home);
            // No profile finishes the sign-in screen at once; its result handed to home is what
            // opens sign-up.
            AppDriver.tap(signIn.findViewById(R.id.noProfileButton));
            assertTrue(signIn.isFinishing());
            SignInSteps.returnResult(home, signIn);

            Activity signUp = app.runUntil(activity -> activity instanceof SignUpActivity, 30_000);
            assertTrue(signUp instanceof SignUpActivity);
            assertTrue(readsInOrder(signUp, R.id.firstNameEditText, R.id.lastNameEditText, R.id.addressEditText,
                    R.id.zipcodeEditText, R.id.emailEditText, R.id.passwordEditText, R.id.cPasswordEditText,
                    R.id.pinEditText, R.id.cPinEditText, R.id.submitButton));

            // The new account typed into the empty form is created and signed in.
            assertTrue(SignInSteps.shows(signUp, signUp.getString(R.string.sign_up_title)));
            assertTrue(signUp.findViewById(R.id.emailEditText).isEnabled());
            // The email field starts empty and editable, since nobody is signed in.
            assertEquals("", text(signUp, R.id.emailEditText));
            SignInSteps.type(signUp, R.id.firstNameEditText, "Lydia");
            SignInSteps.type(signUp, R.id.lastNameEditText, "Grant");
            SignInSteps.type(signUp, R.id.emailEditText, "lydia.grant@example.org");
            // The password and its confirmation get the same value; the PIN pair below is filled
            // the same way.
            for (int field : new int[]{R.id.passwordEditText, R.id.cPasswordEditText}) {
                SignInSteps.type(signUp, field, "Purple2026!");
            }
            for (int field : new int[]{R.id.pinEditText, R.id.cPinEditText}) {
                SignInSteps.type(signUp, field, "2468");
            }
            AppDriver.tap(signUp.findViewById(R.id.submitButton));
            app.runUntil(activity -> signUp.isFinishing(), 30_000);

            UserSession session = UserSession.load();
            assertTrue(session.isLoggedIn());
            assertEquals("lydia.grant@example.org", session.username);
            assertEquals("Lydia", session.user.fname);
            // The email is sent form-encoded, so its at-sign appears as %40.
            assertTrue(lastRequest("POST", "account/create").body().contains("email=lydia.grant%40example.org"));
        }
    }

    @Test
    public void forgotPasswordOnTheGivingSignInSendsTheResetLink() throws Exception {
        try (AppDriver app = new AppDriver("j6-forgot-password")) {
            Activity signIn = openGivingSignIn(app, launchGivingChurch(app));
            AppDriver.tap(signIn.findViewById(R.id.forgotPassword));
            // The reset dialog is the latest shown. Its email field is set directly and the
            // positive button sends it.
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            AppDriver.render(dialog.getWindow().getDecorView(), "j6-forgot-password-dialog");
            ((TextView) dialog.getView().findViewById(R.id.txtEmailAddress)).setText("ruth.abbott@gracechurch.example");
            AppDriver.tap(dialog.getActionButton(DialogAction.POSITIVE));
            TextView success = dialog.getView().findViewById(R.id.txtSuccess);
            // The success text is a view inside the dialog's own layout that becomes shown once
            // the server answers.
            app.runUntil(activity -> success.isShown(), 30_000);

            assertEquals(signIn.getString(R.string.password_reset_success), success.getText().toString());
            assertTrue(paths().contains("POST api/v1/givingintegration/resetPassword"));
        }
    }

    @Test
    public void aRemovedCardIsTheOneGoneFromTheList() throws Exception {
        try (AppDriver app = new AppDriver("j9-remove-card")) {
            Activity payments = openPaymentMethods(app);
            assertTrue(SignInSteps.shows(payments, "************5100"));
            // The swipe opens the removal confirmation dialog; its positive button confirms.
            swipeLeft(row(payments.findViewById(R.id.methodsList), "************5100"));
            AppDriver.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
            app.runUntil(activity -> !SignInSteps.shows(payments, "************5100"), 30_000);

            // The path ends with the removed card's id as the server listed it.
            assertTrue(paths().contains("DELETE PaymentMethods/Remove/3003"));
            assertFalse(SignInSteps.shows(payments, "************5100"));
            assertTrue(SignInSteps.shows(payments, "************4242"));
        }
    }

    @Test
    public void aMinistryIdSignInNotLinkedYetIsLinkedByPasswordAndOpensTheProfile() throws Exception {
        SignInSteps.serveCrmSignIn();
        // The browser is installed before launch, so the external sign-in finds a web handler when
        // it starts.
        installBrowser();
        try (AppDriver app = new AppDriver("j4-ministry-id")) {
            SignInSteps.tap(SignInSteps.launch(app), "Profile");
            Activity signIn = app.runUntil(activity -> SignInSteps.shows(activity, R.id.signInWithUsernamePasswordBtn), 30_000);
            AppDriver.tap(signIn.findViewById(R.id.signInWithUsernamePasswordBtn));
            Activity credentials = app.runUntil(activity -> activity instanceof SignInWithCredentialsActivity, 30_000);
            AppDriver.tap(credentials.findViewById(R.id.loginWithMinistryIdBtn));
            // The authorize address leaves the app as an intent, collected in app.outside.
            app.runUntil(activity -> !app.outside.isEmpty(), 30_000);

            Uri authorize = app.outside.get(0).getData();
            assertTrue(authorize.toString().startsWith("https://auth.ministryid.example/authorize?"));
            // The browser's steps run over HTTP, and the address the server redirects to is
            // started in the app as the browser would open it.
            app.start(appIntentFor(signInOnTheMinistryIdPage(authorize, "maren.holt@example.org")));
            Activity link = app.runUntil(activity -> activity instanceof LinkUsingUsernameAndPassword, 30_000);
            assertTrue(paths().toString(), paths().containsAll(List.of("POST oauth/token", "GET userInfo", "POST api/v2/user/login_with_auth0_token")));

            SignInSteps.type(link, R.id.emailInput, "maren.holt");
            SignInSteps.type(link, R.id.passwordInput, "grace-2024");
            AppDriver.tap(link.findViewById(R.id.nextBtn));
            Activity profile = app.runUntil(activity -> activity instanceof ProfileActivity
                    && SignInSteps.shows(activity, "Maren Holt"), 30_000);
            assertTrue(profile instanceof ProfileActivity);
            assertTrue(paths().contains("POST api/v2/user/link_auth0_user"));
            assertTrue(SessionUser.INSTANCE.loggedIn());
            // findFirst().get() throws if the linked screen was never shown, which fails the test.
            Activity linked = app.shown.stream().filter(activity -> activity instanceof MinistryIdAcountsSuccessfullyLinked).findFirst().get();
            assertTrue(AppDriver.texts(linked.getWindow().getDecorView()).contains(linked.getString(R.string.signin_accounts_linked)));
        }
    }

    /**
     * A browser on the device: it opens web links and offers no custom tabs service, so the
     * Ministry ID sign-in hands it the sign-in address.
     */
    private static void installBrowser() {
        // A made-up browser package, registered only with Robolectric's package manager.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        // The filter takes VIEW intents with DEFAULT and BROWSABLE categories on http and https,
        // so web links resolve to it.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // Binding to the custom tabs service is declared impossible, so no custom tabs are
        // offered.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    }

    /**
     * The browser's part: the Ministry ID page at the sign-in address, its form sent with the
     * account's email; returns the address the stand-in sends the browser on to.
     */
    private static String signInOnTheMinistryIdPage(Uri authorize, String email) throws Exception {
        // Redirects are not followed, so the 302's Location header can be returned instead of
        // fetched.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        HttpUrl url = HttpUrl.get(authorize.toString());
        String page;
        try (okhttp3.Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            page = response.body().string();
        }
        // Takes the first action attribute on the page; the page must contain a form.
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(page);
        assertTrue(page, action.find());
        // The action may be relative; resolve joins it with the authorize URL before the form is
        // posted.
        try (okhttp3.Response response = client.newCall(new Request.Builder().url(url.resolve(action.group(1)))
                .post(new FormBody.Builder().add("email", email).build()).build()).execute()) {
            // Anything other than a redirect fails here before the Location header is read.
            assertEquals(302, response.code());
            return response.header("Location");
        }
    }

    /** The browser opens an address the app answers: the app's activity whose filter takes it. */
    private static Intent appIntentFor(String address) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(address)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity picks the activity whose filter takes the address. If none does it
        // returns null, and reading activityInfo throws.
        ActivityInfo answers = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo;
        // The explicit component makes app.start open that activity directly.
        return view.setComponent(new ComponentName(answers.packageName, answers.name));
    }

    /** The list's row that shows text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view counts as not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /** A finger drawn from the row's right edge to the left across most of it. */
    private static void swipeLeft(View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The touch starts at the row's vertical middle, 10 px inside its right edge, in window
        // coordinates.
        float y = at[1] + row.getHeight() / 2f;
        float x = at[0] + row.getWidth() - 10;
        View window = row.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each 8% of the row's width further left, one 16 ms frame apart. For a 300 px
        // row at x 0 the touch goes 290, 266, 242, down to 50.
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x - step * row.getWidth() * 0.08f, y, 0));
        }
        // The finger lifts at 80% of the width from the start point, where the last move ended.
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x - row.getWidth() * 0.8f, y, 0));
        // A second of looper time lets the swipe finish settling and the dialog it opens appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The Profile tile opens the platform's sign-in page in the web view; the page's form is sent
     * as the page sends it and its answer handed to the app's bridge, as the page's script does
     * (Robolectric's web view runs no script).
     */
    private static Activity signInOnThePlatformPage(AppDriver app) throws Exception {
        // For the seed church the Profile tile opens the web sign-in instead of a native screen.
        SignInSteps.tap(SignInSteps.launch(app), "Profile");
        Activity web = app.runUntil(activity -> activity instanceof UnityWebviewActivity, 30_000);
        WebView webView = web.findViewById(R.id.unityWebview);
        assertWebViewHasRoom(webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The loaded page is the platform's login page, with the device name as its first query
        // parameter.
        assertTrue(url.startsWith("https://platform.gracechurch.example/login?device_name="));

        OkHttpClient client = new OkHttpClient();
        try (okhttp3.Response page = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // The page must call the app's bridge, confirming it is the page the bridge expects.
            assertTrue(page.body().string().contains("androidInterface.unityMessageHandler"));
        }
        String answer;
        // The credentials are posted as a form to the same URL, as the page's form sends them.
        try (okhttp3.Response login = client.newCall(new Request.Builder().url(url).post(new FormBody.Builder()
                .add("username", "mary.johnson").add("password", "grace-mary").build()).build()).execute()) {
            assertEquals(200, login.code());
            answer = login.body().string();
        }
        // The object the app registered under the name androidInterface; its handler gets the
        // login answer, as the page's script would pass it.
        Object bridge = shadowOf(webView).getJavascriptInterface("androidInterface");
        ((UnityWebviewFragment.JsInterface) bridge).unityMessageHandler(answer);
        return app.runUntil(activity -> activity instanceof ProfileActivity, 30_000);
    }

    /** A church without the CRM and the platform's sign-in: the legacy giving account signs in. */
    private static Activity launchGivingChurch(AppDriver app) throws Exception {
        // The arguments are pairs of text to find and its replacement in the served configuration:
        // the platform type is swapped and the CRM subdomain is blanked.
        SignInSteps.serveConfig("\"type\": \"Amplify\"", "\"type\": \"Legacy\"",
                "\"sccrmSubDomain\": \"gracechurch\"", "\"sccrmSubDomain\": \"\"");
        return SignInSteps.launch(app);
    }

    private static Activity openGivingSignIn(AppDriver app, Activity home) throws Exception {
        SignInSteps.tap(home, "Profile");
        return app.runUntil(activity -> activity instanceof SignInActivity, 30_000);
    }

    /** The profile's payment methods button, up to the list with the seed card. */
    private static Activity openPaymentMethods(AppDriver app) throws Exception {
        // The payment methods button is on the profile that the platform's web sign-in opens.
        Activity profile = signInOnThePlatformPage(app);
        AppDriver.tap(profile.findViewById(R.id.editPaymentMethods));
        app.runUntil(activity -> activity instanceof PaymentActivity, 30_000);
        // The screen loads 250 ms after it resumes; the paused main looper's clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Returns only when the seed card is listed, so callers start from a loaded list.
        return app.runUntil(activity -> SignInSteps.shows(activity, "************4242"), 30_000);
    }

    private static Activity openEdit(AppDriver app, Activity profile) throws Exception {
        AppDriver.tap(profile.findViewById(R.id.editProfileImageButton));
        // An empty first name means the record has not yet been read into the edit screen, so the
        // test keeps waiting.
        return app.runUntil(activity -> activity instanceof ProfileSCCRMActivity && !activity.isFinishing()
                && !text(activity, R.id.firstNameInput).isEmpty(), 30_000);
    }

    /** Whether the views stand one under the other in this order on the screen. */
    private static boolean readsInOrder(Activity activity, int... ids) {
        // previous starts at y Integer.MIN_VALUE, so the first view always passes. A later view at
        // the same y as the one before it, for example both at 400, returns false.
        int[] previous = {0, Integer.MIN_VALUE};
        for (int id : ids) {
            int[] at = new int[2];
            activity.findViewById(id).getLocationInWindow(at);
            if (at[1] <= previous[1]) {
                return false;
            }
            previous = at;
        }
        return true;
    }

    /**
     * The web view is shown and its layout gives it room: Robolectric's web view keeps no frame of its
     * own (the absent browser engine sets it), so the size it was measured to is what it gets.
     */
    private static void assertWebViewHasRoom(WebView view) {
        // The failure message gives the measured width by height.
        assertTrue(view.getMeasuredWidth() + "x" + view.getMeasuredHeight(),
                view.isShown() && view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> paths() {
        // Each request becomes "METHOD path", the form the tests' string lists are written in.
        return StubServer.requests().stream().map(request -> request.method() + " " + request.path())
                .collect(Collectors.toList());
    }

    private static StubServer.Received lastRequest(String method, String path) {
        List<StubServer.Received> matching = StubServer.requests().stream()
                .filter(request -> request.method().equals(method) && request.path().equals(path))
                .collect(Collectors.toList());
        // Fails with the method and path when no request matched; otherwise the latest match is
        // returned.
        assertFalse("no " + method + " " + path, matching.isEmpty());
        return matching.get(matching.size() - 1);
    }
}
