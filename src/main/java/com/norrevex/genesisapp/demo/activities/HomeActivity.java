/*
 * Serves as the demo login screen. On start it either signs in silently with stored credentials
 * or, after a logout, builds an email and password form. Both paths meet in getChurchIds, which
 * shows a progress dialog and asks LoginService for the account's church IDs. On a non-empty
 * result it stores the typed credentials if none exist and replaces itself with ProjectsActivity.
 * An empty result or a failure shows an error dialog and falls back to the form. Shaking the
 * device toasts the current environment and reveals two buttons for five seconds; tapping the
 * first and then the second opens ShakeDialog.
 */
package com.norrevex.genesisapp.demo.activities;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.api.ShakeDialog;
import com.norrevex.genesisapp.helpers.Credentials;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.handlers.ResponseListHandler;
import com.norrevex.genesisapp.shared.GenesisBaseAnalyticsActivity;
import com.squareup.seismic.ShakeDetector;

import de.cketti.mailto.EmailIntentBuilder;

import java.util.ArrayList;
import java.util.List;

import mb.android.kits.sccrm.signin.Logout;

import okhttp3.Call;

public class HomeActivity extends GenesisBaseAnalyticsActivity implements ShakeDetector.Listener {

    /**
     * This name is passed to trackScreenView on every resume.
     */
    public String SCREEN_NAME = "Admin Login";
    private TextInputEditText demoEmailTextInputEditText;
    private TextInputEditText demoPasswordTextInputEditText;

    /**
     * Built once in onCreate and reused for every login request; showing and dismissing both check
     * it for null.
     */
    private MaterialDialog progressDialog;
    /**
     * Stays false until the first onStart, so the credential check started from onCreate is not
     * repeated by the onStart that follows it.
     */
    private boolean isInitialized;
    /**
     * sensorManager and shakeDetector stay null until the login form is built, so on the
     * silent-login path shake listening does nothing.
     */
    private SensorManager sensorManager;
    private ShakeDetector shakeDetector;
    private Button enviro1;
    private Button enviro2;
    /**
     * Set by a tap on enviro1 and never cleared in this class, so from then on any tap on enviro2
     * opens the shake dialog.
     */
    private boolean enviro1Enabled;
    private boolean shaken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.backgroundColorForSecondaryButtonLight)
                .buttonRippleColorRes(R.color.backgroundColorLight)
                .contentColorRes(R.color.textColorLight)
                .content(R.string.loading)
                .widgetColorRes(R.color.textColorLight)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .canceledOnTouchOutside(false)
                .build();
        // This must come after the dialog is built, because the silent-login path calls
        // showProgressDialog at once.
        startCredentialsBasedActivity();
    }

    private void startCredentialsBasedActivity() {
        if (Credentials.hasCredentials()) {
            initLoggedIn();
        } else {
            // With no stored credentials, any leftover signed-in state is cleared before the form
            // is shown.
            new Logout().logout(this);
            initLoggedOut();
        }
    }

    private void initLoggedIn() {
        Credentials credentials = Credentials.getCredentials();
        // Stored credentials go straight into the request, and the form is never built on this
        // path.
        getChurchIds(credentials.getUsername(), credentials.getPassword());
    }

    private void initLoggedOut() {
        // Works as a built-once guard. Later calls, such as after a failed login, leave the
        // existing form and its typed text untouched.
        if (demoPasswordTextInputEditText == null) {
            // runOnUiThread lets network callbacks call this method. When the caller is already on
            // the UI thread the block runs immediately, so when called from onCreate the form
            // exists before onResume starts shake listening.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setContentView(R.layout.activity_home);
                    lockBackgroundScrollView();
                    demoPasswordTextInputEditText = (TextInputEditText) findViewById(R.id.demoPasswordTextInputEditText);
                    demoEmailTextInputEditText = (TextInputEditText) findViewById(R.id.demoEmailTextInputEditText);
                    demoPasswordTextInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                            // Strips the IME option flags so only the action value is compared; an
                            // action id that combines GO with a flag bit still matches
                            // IME_ACTION_GO.
                            actionId = actionId & EditorInfo.IME_MASK_ACTION;
                            switch (actionId) {
                                case EditorInfo.IME_ACTION_DONE:
                                case EditorInfo.IME_ACTION_NEXT:
                                case EditorInfo.IME_ACTION_GO:
                                    handleInputCode();
                                    break;
                            }
                            // Returns true for every action, so the editor event is consumed even
                            // for actions that do not submit.
                            return true;
                        }
                    });
                    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                    // The detector is only created here; it starts in onResume.
                    shakeDetector = new ShakeDetector(HomeActivity.this);
                    enviro1 = findViewById(R.id.enviro1);
                    enviro1.setOnClickListener(view -> enviro1Clicked());
                    enviro2 = findViewById(R.id.enviro2);
                    enviro2.setOnClickListener(view -> enviro2Clicked());

                    Button goButton = (Button) findViewById(R.id.goButton);
                    int buttonColor = ContextCompat.getColor(HomeActivity.this, R.color.colorForDemoButton);
                    KitUtils.setRoundedDrawable(goButton, 50, buttonColor, buttonColor, HomeActivity.this);
                    goButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handleInputCode();
                        }
                    });
                    Button noCodeButton = (Button) findViewById(R.id.noCodeButton);
                    noCodeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The negative button is relabelled as a contact option that opens an
                            // email draft to support, while OK only dismisses the dialog.
                            new MaterialDialog.Builder(HomeActivity.this)
                                    .backgroundColorRes(android.R.color.white)
                                    .titleColorRes(R.color.container_primaryText)
                                    .contentColorRes(R.color.container_secondaryText)
                                    .negativeColorRes(android.R.color.holo_blue_dark)
                                    .positiveColorRes(android.R.color.holo_blue_dark)
                                    .title(R.string.demo_no_code_alert_title)
                                    .content(R.string.demo_no_code_alert_body)
                                    .positiveText(R.string.ok_button)
                                    .negativeText(R.string.demo_no_code_alert_contact)
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            EmailIntentBuilder.from(HomeActivity.this)
                                                    .to("support@harborline.example")
                                                    .subject(getString(R.string.demo_forgot_password_email_subject))
                                                    .start();
                                        }
                                    })
                                    .canceledOnTouchOutside(false)
                                    .show();
                        }
                    });
                }
            });
        }
    }

    private void lockBackgroundScrollView() {
        // Returning true from the touch listener consumes every touch, so the user cannot scroll
        // the background.
        ScrollView backgroundScrollView = (ScrollView) findViewById(R.id.scrollViewForBackground);
        backgroundScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreenView(SCREEN_NAME);
        // Paired with stopShakeListening in onPause, so the sensor is only listened to while this
        // screen is in the foreground.
        startShakeListening();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopShakeListening();
    }

    private void handleInputCode() {
        String email = demoEmailTextInputEditText.getText().toString();
        String password = demoPasswordTextInputEditText.getText().toString();
        // Only a minimal local check is made: an email shorter than three characters or an empty
        // password fails without a request. For example, "ab" is rejected and "a@b" goes through.
        if (email.length() < 3 || password.length() < 1) {
            incorrectCredentials();
            return;
        }
        getChurchIds(email, password);
    }

    private void incorrectCredentials() {
        showCredentialsErrorDialog(R.string.demo_invalid_credentials_alert_title, R.string.demo_invalid_credentials_alert_body);
        // Stored credentials are wiped so the next onStart does not retry them silently.
        Credentials.clearCredentials();
        initLoggedOut();
    }

    private void getChurchIds(String username, String password) {
        showProgressDialog();
        LoginService.load(this).getChurchesForLogin(username, password, new ResponseListHandler<Integer>() {
            @Override
            public void onSuccess(List<Integer> churchIds) {
                dismissProgressDialog();
                // An empty ID list is treated as wrong credentials rather than as a request
                // failure.
                if (churchIds.size() > 0) {
                    // Only a form login stores credentials. On the silent path they already exist,
                    // so the form fields, which are null there, are never read.
                    if (!Credentials.hasCredentials()) {
                        Credentials.setCredentials(demoEmailTextInputEditText.getText().toString(), demoPasswordTextInputEditText.getText().toString());
                    }
                    loadProjectsScreen(churchIds);
                } else {
                    incorrectCredentials();
                }
            }

            // Shared end of both failure callbacks: true means the request itself failed, and
            // false means the response could not be used.
            void onComplete(final Boolean requestFailure) {
                dismissProgressDialog();
                if (requestFailure) {
                    showCredentialsErrorDialog(R.string.error_request, R.string.error_request_description);
                } else {
                    showCredentialsErrorDialog(R.string.error_response, R.string.error_reponse_description);
                }
                // Returns to the form, building it first if the failure came from a silent login.
                initLoggedOut();
            }

            @Override
            public void onRequestFailure(Call call, Exception e) {
                if (e != null) {
                    Logging.logRequestFailure(call, e);
                }
                onComplete(true);
            }

            @Override
            public void onResponseFailure(String message, Exception exception) {
                if (exception != null) {
                    Logging.logResponseFailure(message, exception);
                }
                onComplete(false);
            }
        });
    }

    private void loadProjectsScreen(List<Integer> churchIds) {
        // Raw cast: the handler must deliver an ArrayList, otherwise this throws
        // ClassCastException.
        Intent intent = ProjectsActivity.getStartIntent(this, (ArrayList) churchIds);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back on the projects screen does not
        // come back here.
        finish();
    }

    private void showCredentialsErrorDialog(final int titleRes, final int descriptionRes) {
        // Posting to the UI thread lets the login callbacks call this whatever thread they run on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MaterialDialog.Builder(HomeActivity.this)
                        .backgroundColorRes(android.R.color.white)
                        .titleColorRes(R.color.container_primaryText)
                        .contentColorRes(R.color.container_secondaryText)
                        .negativeColorRes(android.R.color.holo_blue_dark)
                        .positiveColorRes(android.R.color.holo_blue_dark)
                        .title(titleRes)
                        .content(descriptionRes)
                        .positiveText(R.string.ok_button)
                        .canceledOnTouchOutside(true)
                        .show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the screen comes back after being stopped, the credential check runs again, so
        // credentials stored or cleared in the meantime take effect.
        if (isInitialized) {
            startCredentialsBasedActivity();
        }
        isInitialized = true;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void showToastWithMessage(int message) {
        showToastWithMessage(message, Toast.LENGTH_SHORT);
    }

    public void showToastWithMessage(int message, int length) {
        Toast.makeText(HomeActivity.this, message, length).show();
    }

    @Override
    public void hearShake() {
        // The production environment is shown with a fixed label; every other environment shows
        // its enum name.
        String envName = Environment.current().name();
        String env = Environment.current() == Environment.PROD ? "Harborline" : envName;
        Toast.makeText(this, env, Toast.LENGTH_SHORT).show();
        shaken = true;
        setEnviroButtonsEnabled(true);
        // Each shake posts its own hide after 5000 ms. An earlier shake's timer can therefore hide
        // buttons that a later shake revealed less than five seconds ago.
        startClickableTimer();
    }

    private void startClickableTimer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setEnviroButtonsEnabled(false);
            }
        }, 5000);
    }

    private void setEnviroButtonsEnabled(boolean enabled) {
        // INVISIBLE rather than GONE keeps the buttons' layout space while they are hidden.
        int visibility = enabled ? View.VISIBLE : View.INVISIBLE;
        // Assumes the form was built. This holds because a shake can only be heard once the
        // detector exists, and it is created together with these buttons.
        enviro1.setVisibility(visibility);
        enviro2.setVisibility(visibility);
    }

    private void startShakeListening() {
        if (sensorManager != null && shakeDetector != null) {
            shakeDetector.start(sensorManager);
        }
    }

    private void stopShakeListening() {
        shaken = false;
        if (sensorManager != null && shakeDetector != null) {
            shakeDetector.stop();
            sensorManager.unregisterListener(shakeDetector);
        }
    }

    private void enviro1Clicked() {
        enviro1Enabled = true;
    }

    private void enviro2Clicked() {
        if (enviro1Enabled) {
            // enviro1 must have been tapped at some earlier point. Both taps happen while the
            // buttons are visible, because INVISIBLE views receive no clicks.
            ShakeDialog.onShake(this);
        }
    }
}
