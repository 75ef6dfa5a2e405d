/*
 * Serves both account creation and profile editing in one screen, choosing the mode from a boolean
 * extra that startEdit sets to false. onCreate reads the mode, binds the views and shapes the
 * screen for that mode; in edit mode it also fills the fields from the stored session. On submit,
 * the trimmed field values go into a map, isValid checks them, and then the map goes to
 * LoginService to create or update the account, with callbacks that report the outcome. Back and
 * the toolbar home button share one path, which asks for confirmation only while creating an
 * account and not yet confirmed.
 */
package com.norrevex.genesisapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.login.User;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.UserSession;
import com.norrevex.genesisapp.services.handlers.ResponseHandler;
import com.norrevex.genesisapp.services.handlers.SimpleResponseHandler;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

/**
 * Activity that allows user to create new Account with the app.
 */
public class SignUpActivity extends AuthBaseActivity implements View.OnClickListener {

    EditText fNameEditText;
    EditText lNameEditText;
    EditText addressEditText;
    EditText zipEditText;
    EditText emailEditText;
    EditText passwordEditText;
    EditText cPasswordEditText;

    EditText pinEditText;
    EditText cPinEditText;

    TextView headerTextView;
    TextView subTitleTextView;
    Button submitButton;

    /**
     * Mode flag, where true means creating an account. It stays false unless a saved bundle or
     * intent extras are present; when either is present but lacks the key, it reads as true.
     * loadUserDetails can also flip it to true.
     */
    boolean isSignUpActivity;
    /**
     * Set only by the positive button of the cancel dialog, so later back presses in sign-up mode
     * leave without asking again.
     */
    private boolean confirmedCancel;
    /**
     * Passed to trackScreenView on every resume in both modes.
     */
    public String SCREEN_NAME = "User Profile Details";

    /**
     * Opens the screen in edit mode for a result; navigateBack returns RESULT_CANCELED to this
     * caller when the user backs out.
     */
    public static void startEdit(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra(Constants.argIsSignUpView, false);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // The saved state is read first and the intent extras second, so the extras win whenever
        // both exist.
        if (savedInstanceState != null) {
            isSignUpActivity = savedInstanceState.getBoolean(Constants.argIsSignUpView, true);
        }
        if (getIntent().getExtras() != null) {
            isSignUpActivity = getIntent().getExtras().getBoolean(Constants.argIsSignUpView, true);
        }
        setupToolbarWithTitle(
                getString(isSignUpActivity ? R.string.sign_up_title : R.string.edit_account_title),
                true,
                ResourcesCompat.getColor(getResources(), R.color.backgroundColorForToolbarLight, null),
                false
        );
        // Must run before the setup methods below, because they use the view fields it assigns.
        findViewElements();
        if (isSignUpActivity) {
            setupViewForNewAccount();
        } else {
            setupViewForExistingAccount();
            // Runs after the edit layout is in place; if no one is logged in, it switches the
            // flags to sign-up mode but leaves the edit layout as it is.
            loadUserDetails();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so returning to this screen logs another page view.
        logAnalyticsForScreen();
    }

    private void logAnalyticsForScreen() {
        // Any analytics failure is logged and swallowed, so it cannot stop the screen from
        // resuming.
        try {
            if (!isSignUpActivity ) {
                AnalyticsEvent.INSTANCE.logPageView(MbaTypes.EventNames.EDIT_PROFILE);
            } else {
                AnalyticsEvent.INSTANCE.logPageView(MbaTypes.EventNames.SIGN_UP);
            }
            trackScreenView(SCREEN_NAME);
        } catch (Exception ex) {
            Logging.logException(ex);
        }

    }


    private void findViewElements() {
        fNameEditText = findViewById(R.id.firstNameEditText);
        lNameEditText = findViewById(R.id.lastNameEditText);
        addressEditText = findViewById(R.id.addressEditText);
        zipEditText = findViewById(R.id.zipcodeEditText);
        emailEditText = findViewById(R.id.emailEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        cPasswordEditText = findViewById(R.id.cPasswordEditText);

        pinEditText = findViewById(R.id.pinEditText);
        cPinEditText = findViewById(R.id.cPinEditText);

        headerTextView = findViewById(R.id.headerTextView);
        subTitleTextView = findViewById(R.id.subTitleTextView);

        submitButton = findViewById(R.id.submitButton);
        submitButton.setTextColor(Config.INSTANCE.getThemeColors().getMainButtonTextColor());
        int backgroundColor = ContextCompat.getColor(this, R.color.colorForDemoButton);
        // Uses the same colour for the normal and pressed states, so the rounded button does not
        // change colour when touched.
        int downColor = ContextCompat.getColor(this, R.color.colorForDemoButton);
        KitUtils.setRoundedDrawable(submitButton, 25f, backgroundColor, downColor, this);
        submitButton.setOnClickListener(this);

        TextView privacyCaptionWithFormatTextView = findViewById(R.id.privacyCaptionWithFormatTextView);
        privacyCaptionWithFormatTextView.setOnClickListener(this);
        // OR-ing the underline flag into the current flags keeps any paint flags already set on
        // the view.
        privacyCaptionWithFormatTextView.setPaintFlags(privacyCaptionWithFormatTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyCaptionWithFormatTextView.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        // Only the submit button and the privacy caption register this listener; clicks from any
        // other view fall through and do nothing.
        switch (view.getId()) {
            case R.id.submitButton:
                saveUserDetails();
                break;
            case R.id.privacyCaptionWithFormatTextView:
                showPrivacyWebView();
                break;
        }
    }

    private void setupViewForNewAccount() {
        String subTitle = Config.INSTANCE.getProjectConfig().getSettings().getApp().getResellerName();
        // In sign-up mode the header keeps its text from the layout; only the subtitle and the
        // button label are set here.
        subTitleTextView.setText(subTitle);
        submitButton.setText(getText(R.string.create));
    }

    private void setupViewForExistingAccount() {
        headerTextView.setText(getString(R.string.profile));
        String subTitle = Config.INSTANCE.getProjectConfig().getSettings().getApp().getResellerName();
        subTitleTextView.setText(subTitle);
        LinearLayout privacyWrapper = findViewById(R.id.privacyWrapper);
        // Hides the privacy link and locks the email field, which loadUserDetails fills from the
        // session username; isValid still checks that value.
        privacyWrapper.setVisibility(View.GONE);
        emailEditText.setEnabled(false);
        submitButton.setText(getText(R.string.save_account_label));
        handleCustomNextAndPreviousActionsForEditing();
    }

    private void handleCustomNextAndPreviousActionsForEditing() {
        zipEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The mask strips IME option flags from the action id so it can be compared with
                // the plain action constants. The listener returns true for every action, so
                // actions other than next or previous are consumed and do nothing on this field.
                switch (actionId & 0xff) {
                    case EditorInfo.IME_ACTION_NEXT:
                        passwordEditText.requestFocus();
                        break;
                    case EditorInfo.IME_ACTION_PREVIOUS:
                        addressEditText.requestFocus();
                        break;
                }
                return true;
            }
        });
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same routing for the password field: next moves to the confirm field and
                // previous moves back to the zip field.
                switch (actionId & 0xff) {
                    case EditorInfo.IME_ACTION_NEXT:
                        cPasswordEditText.requestFocus();
                        break;
                    case EditorInfo.IME_ACTION_PREVIOUS:
                        zipEditText.requestFocus();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Shows progress, then sends the map with the church id from config and the current session.
     * On success the local onComplete hands the message to authCompletedWithSuccess; on failure it
     * only dismisses the progress dialog, so the user stays on the form.
     */
    private void createAccount(HashMap<String, String> details) {
        showProgressDialog();
        LoginService service = LoginService.load(this);
        service.createAccount(details, Config.INSTANCE.getProjectConfig().getSettings().getApp().getEtChurchId(), mSession, new ResponseHandler<User>() {
            void onComplete(final String msg, final Boolean successfulAccountCreation) {
                if (successfulAccountCreation) {
                    authCompletedWithSuccess(msg, successfulAccountCreation);
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onSuccess(User user) {
                String msg = getString(R.string.account_created_success_message);
                onComplete(msg, true);
            }

            @Override
            public void onRequestFailure(Call call, Exception error) {
                // A transport failure always produces a toast, chosen by showLoginFailureError
                // from the failure resource string, after the progress dialog is dismissed.
                if (error != null) {
                    Logging.logRequestFailure(call, error);
                }
                String message = getString(R.string.account_created_failure_message);
                onComplete(message, false);
                showLoginFailureError(getString(R.string.account_created_failure_message));
            }

            @Override
            public void onResponseFailure(String errorMessage, Exception exception) {

                // A toast appears only if there is an exception or a non-blank message; a blank
                // message with no exception just dismisses progress without telling the user
                // anything.
                if (exception != null || !KitUtils.isNullOrEmptyOrWhitespace(errorMessage)) {
                    Logging.logResponseFailure(errorMessage, exception);
                    showLoginFailureError(errorMessage);
                }
                onComplete(errorMessage, false);
            }
        });
    }

    private void showLoginFailureError(String message) {
        if (message != null) {
            if (message.toLowerCase(Locale.US).startsWith("user already exists")) {
                displayErrorMessageToUser("User already exists, cannot create account.");
            } else {
                displayErrorMessageToUser("Error creating account.");
            }
        }
    }

    private void displayErrorMessageToUser(String errorMessage) {
        // The toast is posted to the main thread, whichever thread the callback runs on.
        runOnUiThread(() -> Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show());
    }

    /**
     * Unlike createAccount, every outcome here, success or failure, goes to
     * authCompletedWithSuccess with a message and a flag. The profile edit analytics event is
     * logged only on success.
     */
    private void updateAccount(HashMap<String, String> details) {
        showProgressDialog();

        LoginService service = LoginService.load(this);
        service.updateAccountDetails(details, mSession, new SimpleResponseHandler() {
            void onComplete(final String msg, final Boolean success) {
                authCompletedWithSuccess(msg, success);
            }

            @Override
            public void onSuccess() {
                AnalyticsEvent.INSTANCE.log(MbaTypes.EventType.PROFILE, MbaTypes.EventNames.EDIT);
                String msg = getString(R.string.account_updated);
                onComplete(msg, true);
            }

            @Override
            public void onRequestFailure(Call call, Exception error) {
                if (error != null) {
                    Logging.logRequestFailure(call, error);
                }
                // Request failures in edit mode reuse the account creation failure string.
                String message = getString(R.string.account_created_failure_message);
                onComplete(message, false);
            }

            @Override
            public void onResponseFailure(String errorMessage, Exception exception) {
                if (exception != null) {
                    Logging.logResponseFailure(errorMessage, exception);
                }
                onComplete(errorMessage, false);
            }
        });
    }

    /**
     * A missing key reads as "". The checks run in a fixed order, and only the first failure is
     * shown as a toast. Worked case: edit mode with a blank password omits newPassword and
     * confirmPassword, so both read "" and match, and pin "1234" with confirm "1234" passes. A
     * blank pin fails in both modes, because a missing pin reads as "" and fails the length check.
     */
    private boolean isValid(HashMap<String, String> details) {
        String fname = details.containsKey("fname") ? details.get("fname") : "";
        String lname = details.containsKey("lname") ? details.get("lname") : "";
        String passwordKey = isSignUpActivity ? "password" : "newPassword";
        String password = details.containsKey(passwordKey) ? details.get(passwordKey) : "";
        String confirmPassword = details.containsKey("confirmPassword") ? details.get("confirmPassword") : "";
        String pin = details.containsKey("pin") ? details.get("pin") : "";
        String confirmPin = details.containsKey("confirmPin") ? details.get("confirmPin") : "";
        String email = details.containsKey("email") ? details.get("email") : "";

        // The address pattern is applied to the trimmed email, so surrounding spaces never cause a
        // failure.
        Boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        String error = "";
        // Names need at least two characters, counted as UTF-16 units.
        if (TextUtils.isEmpty(fname) || fname.length() < 2) {
            error = getString(R.string.account_creation_enter_valid_first_name);
        } else if (TextUtils.isEmpty(lname) || lname.length() < 2) {
            error = getString(R.string.account_creation_enter_valid_last_name);
        } else if (!isEmailValid) {
            error = getString(R.string.account_creation_enter_valid_email);
        } else if (isSignUpActivity && (TextUtils.isEmpty(password) || password.length() < 8)) {
            error = getString(R.string.account_creation_password_must_be_8_characters);
        } else if (!TextUtils.isEmpty(password) && password.length() < 8) {
            error = getString(R.string.account_creation_password_must_be_8_characters);
        } else if (!password.equals(confirmPassword)) {
            error = getString(R.string.account_creation_passwords_do_not_match);
        } else if (TextUtils.isEmpty(pin) || pin.length() != 4) {
            error = getString(R.string.account_creation_enter_pin_with_four_numbers);
        } else if (!pin.equals(confirmPin)) {
            error = getString(R.string.account_creation_enter_pins_do_not_match);
        }
        if (error.length() > 0) {
            showToastWithMessage(error);
            return false;
        }
        return true;
    }

    private void loadUserDetails() {
        // Replaces the session field, which updateAccount later passes to the service. The
        // password fields are not pre-filled, and the PIN fills both PIN fields, so the
        // confirmation matches until the user edits one of them.
        mSession = UserSession.load(this);
        if (mSession.isLoggedIn()) {
            fNameEditText.setText(mSession.user.fname);
            lNameEditText.setText(mSession.user.lname);
            addressEditText.setText(mSession.user.addr);
            zipEditText.setText(mSession.user.zip);
            emailEditText.setText(mSession.username);
            pinEditText.setText(mSession.user.pin);
            cPinEditText.setText(mSession.user.pin);
        } else {
            isSignUpActivity = true;
            confirmedCancel = false;
        }
    }

    /**
     * Sign-up always sends password and confirmPassword. Edit mode sends newPassword,
     * confirmPassword and isNewPassword "true" only when a password was typed; otherwise it sends
     * only isNewPassword "false". The PIN pair is sent in sign-up mode, or in edit mode when the
     * PIN field is not empty.
     */
    private void saveUserDetails() {
        HashMap<String, String> details = new HashMap<String, String>();
        details.put("email", emailEditText.getText().toString().trim());
        details.put("fname", fNameEditText.getText().toString().trim());
        details.put("lname", lNameEditText.getText().toString().trim());
        details.put("addr", addressEditText.getText().toString().trim());
        details.put("zip", zipEditText.getText().toString().trim());
        String pwd = passwordEditText.getText().toString().trim();
        if (isSignUpActivity) {
            details.put("password", pwd);
            details.put("confirmPassword", cPasswordEditText.getText().toString().trim());
        } else if (!TextUtils.isEmpty(pwd)) {
            details.put("newPassword", pwd);
            details.put("confirmPassword", cPasswordEditText.getText().toString().trim());
            details.put("isNewPassword", "true");
        } else {
            details.put("isNewPassword", "false");
        }
        String pin = pinEditText.getText().toString().trim();
        if (isSignUpActivity || !TextUtils.isEmpty(pin)) {
            details.put("pin", pin);
            details.put("confirmPin", cPinEditText.getText().toString().trim());
        }
        // isValid has already shown the reason, so returning here just skips the network call.
        if (!isValid(details)) {
            return;
        }
        if (isSignUpActivity) {
            createAccount(details);
        } else {
            updateAccount(details);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key and the toolbar home button both go through the same confirmation logic.
        signUpActivityBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            signUpActivityBackPressed();
            return true;
        }
        // Other menu items are reported as not handled, without calling super.
        return false;
    }

    private void signUpActivityBackPressed() {
        // Edit mode always leaves at once; sign-up mode leaves at once only after the cancel
        // dialog has been confirmed.
        if (!isSignUpActivity || confirmedCancel) {
            navigateBack();
        } else {
            showCancelConfirmation();
        }
    }

    private void showCancelConfirmation() {
        new MaterialDialog.Builder(this)
                .title("Cancel Account Creation?")
                .negativeText("No")
                .positiveText("Yes")
                .content("Are you sure you want to cancel creating a new account?")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        confirmedCancel = true;
                        navigateBack();
                    }
                })
                .show();
    }

    private void navigateBack() {
        if (isSignUpActivity) {
            Intent intent = new Intent(this, SignInActivity.class);
            // NO_HISTORY keeps the sign-in screen out of the back stack once the user leaves it.
            // The extra tells it where it was opened from, and finish removes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.putExtra("STARTED_FROM_SIGN_IN", true);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, ProfileActivity.class);
            // The result goes back to the caller of startEdit as a cancellation, even if an update
            // succeeded earlier in this visit.
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }
}
