/*
 * Runs an email-and-password sign-in screen, with options to continue without a profile or to
 * request a password reset. A sign-in tap validates the trimmed fields, shows a progress dialog
 * and starts an authenticate request. On success a second request updates the session metadata,
 * and only that reply completes sign-in; each failure goes through loginFailed. mCall holds
 * whichever request is in flight and is cancelled when the activity pauses or stops. The reset
 * flow collects an email in a dialog that stays open and shows the result inside itself, and the
 * authenticate and reset callbacks post view changes with runOnUiThread.
 */
package com.norrevex.genesisapp.profile;

import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.login.ResetPassword;
import com.norrevex.genesisapp.models.login.User;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.UserSession;
import com.norrevex.genesisapp.services.handlers.ResponseHandler;

import java.util.regex.Pattern;

import mb.android.kits.sccrm.signin.entities.Organization;
import mb.android.kits.sccrm.utils.SharedPreferencesUtil;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

public class SignInActivity extends AuthBaseActivity implements View.OnClickListener {
    public static final String SCREEN_NAME = "Sign In";
    public static final String STARTED_FROM_SIGN_IN = "STARTED_FROM_SIGN_IN";
    /**
     * True only when the launching intent carried STARTED_FROM_SIGN_IN as true (a missing extra
     * reads as false); it decides what the no-profile button does.
     */
    private boolean startedFromSignIn;

    private EditText emailEditText;
    private EditText passwordEditText;

    /**
     * The request in flight, first authenticate and then updateMetaDataForSession; null when no
     * request is pending.
     */
    private Call mCall;

    TextView privacyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        setupToolbarWithTitle("Sign In",
                true,
                ResourcesCompat.getColor(getResources(), R.color.backgroundColorForToolbarLight, null),
                false
        );
        // setupView must run before loadPrivacyUrl, because it looks up the privacyText view that
        // loadPrivacyUrl uses.
        startedFromSignIn = getIntent().getBooleanExtra(STARTED_FROM_SIGN_IN, false);
        setupView();
        setupYourChurchArea();
        handleBrandedApp();
        loadPrivacyUrl();
    }

    /**
     * Branded builds hide the church name and church search controls.
     */
    private void handleBrandedApp() {
        if (KitUtils.isBrandedApp()) {
            churchName.setVisibility(View.GONE);
            churchSearch.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        logAnalyticsForScreen();
    }

    private void logAnalyticsForScreen() {
        try {
            AnalyticsEvent.INSTANCE.logPageView(MbaTypes.EventNames.SIGN_IN);
            trackScreenView(SCREEN_NAME);
        } catch (Exception ex) {
            Logging.logException(ex);
        }
    }

    /**
     * onPause already cancels the same call, so when both run, the isCanceled check skips a second
     * cancel here. If cancel throws NetworkOnMainThreadException, the reference is dropped so
     * later checks see no call.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mCall != null && !mCall.isCanceled()) {
            try {
                mCall.cancel();
            } catch (NetworkOnMainThreadException ex) {
                mCall = null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCall != null && !mCall.isCanceled()) {
            try {
                mCall.cancel();
            } catch (NetworkOnMainThreadException ex) {
                mCall = null;
            }
        }
    }

    /**
     * Returns the white-label name of the Organization stored in shared preferences when
     * sccrmActive is true and that name is non-empty. Otherwise it returns the reseller name from
     * the project config. That includes a null organization and any exception along the way, which
     * is logged first.
     */
    private String getWhileLabelName() {
        try {
            if (this.sccrmActive()) {
                Organization organization = SharedPreferencesUtil.Companion.getFromSharedPreferences(
                        SharedPreferencesUtil.Companion.getSharedPreferences(),
                        new Organization());

                String labelName = "";
                if (organization != null) {
                    labelName = organization.getWhiteLabel().getName();
                }
                if (labelName.isEmpty()) {
                    labelName = Config.INSTANCE.getProjectConfig().getSettings().getApp().getResellerName();
                }
                return labelName;
            }
        } catch (Exception ex) {
            Logging.logException(ex);
        }
        return Config.INSTANCE.getProjectConfig().getSettings().getApp().getResellerName();

    }

    private void setupView() {
        TextView textView = findViewById(R.id.signInSubTitleTextView);
        privacyText = findViewById(R.id.privacyText);
        // The label name from getWhileLabelName is formatted into the sign_in_subtitle string.
        textView.setText(getString(R.string.sign_in_subtitle, getWhileLabelName()));

        Button button = findViewById(R.id.signInButton);
        int colorInt = ContextCompat.getColor(this, R.color.colorForDemoButton);
        // Rounds the button with a 25.0 corner radius and uses the same demo-button color for both
        // color arguments.
        KitUtils.setRoundedDrawable(button, 25.0F, colorInt, colorInt, this);
        button.setTextColor(Config.INSTANCE.getThemeColors().getMainButtonTextColor());
        button.setOnClickListener(this);
        // Each control gets its own signInActivityOnLongClick listener, built for that view.
        button.setOnLongClickListener(signInActivityOnLongClick(button));

        FrameLayout noProfileButton = findViewById(R.id.noProfileButton);
        noProfileButton.setOnClickListener(this);
        noProfileButton.setOnLongClickListener(signInActivityOnLongClick(noProfileButton));


        FrameLayout forgotPasswordButton = findViewById(R.id.forgotPassword);
        forgotPasswordButton.setOnClickListener(this);
        forgotPasswordButton.setOnLongClickListener(signInActivityOnLongClick(forgotPasswordButton));

        emailEditText = findViewById(R.id.emailTextInputEditText);
        passwordEditText = findViewById(R.id.passwordTextInputEditText);
        // A long click on the background layout is handled by menuLongClick()
        LinearLayout coordinatorLayout = findViewById(R.id.signInCoordinatorLayout);
        coordinatorLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return menuLongClick();
            }
        });
    }

    /**
     * Method to handle the Privacy Policy link
     */
    private void loadPrivacyUrl() {
        //Makes the links in the privacy text clickable
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void forgotPasswordClicked() {

        // autoDismiss(false) keeps the dialog open after either button, so the negative handler
        // must dismiss it explicitly. The positive handler can then show toasts or the reset
        // result inside the dialog, and cancelable(false) blocks dismissal by back press or
        // outside tap.
        new MaterialDialog.Builder(this)
                .title("Forgot Passsword?")
                .customView(R.layout.dialog_forgot_password, true)
                .positiveText("Reset Password")
                .negativeText("Cancel")
                .autoDismiss(false)
                .cancelable(false)
                .positiveColor(getResources().getColor(R.color.colorForDemoButton))
                .negativeColor(getResources().getColor(R.color.colorForDemoButton))
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .onPositive((dialog, which) -> {
                    EditText emailText = dialog.getView().findViewById(R.id.txtEmailAddress);
                    String emailAddress = emailText.getText().toString();

                    // Blank input after trimming and input rejected by isValidEmail each get their
                    // own toast and leave the dialog open; for example "  " reports no address and
                    // "name@" reports an invalid one.
                    if ("".equals(emailAddress.trim())) {
                        showToastWithMessage("No email address provided");
                    } else if (!isValidEmail(emailAddress.trim())) {
                        showToastWithMessage("Invalid email address");
                    } else {
                        resetPassword(emailAddress, dialog);
                    }
                })
                .show();
    }

    /**
     * Method to call EventTemplate and FMS apis and reset a users password.
     */
    private void resetPassword(String emailAddress, MaterialDialog dialog) {
        LoginService.load(SignInActivity.this)
                .resetPasswordForBothETAndFMS(Config.INSTANCE.getProjectConfig().getSettings().getApp().getFmsClientId(),
                        emailAddress,
                        new ResponseHandler<ResetPassword>() {
                            // Shared by all three outcomes and always posted to the UI thread. On
                            // success it shows the success text, removes the positive button (null
                            // label) and relabels the negative one "Close". On failure it shows
                            // response.error. If the dialog layout lacks either text view, nothing
                            // changes.
                            void onComplete(final ResetPassword response) {
                                runOnUiThread(() -> {
                                    TextView successText = dialog.getView().findViewById(R.id.txtSuccess);
                                    TextView errorText = dialog.getView().findViewById(R.id.txtError);
                                    if (successText != null && errorText != null) {
                                        if (response.success) {
                                            successText.setText(getResources().getString(R.string.password_reset_success));
                                            errorText.setVisibility(View.GONE);
                                            successText.setVisibility(View.VISIBLE);
                                            dialog.setActionButton(DialogAction.POSITIVE, null);
                                            dialog.setActionButton(DialogAction.NEGATIVE, "Close");
                                        } else {
                                            errorText.setVisibility(View.VISIBLE);
                                            successText.setVisibility(View.GONE);
                                            errorText.setText(response.error);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(final ResetPassword response) {
                                onComplete(response);
                            }

                            @Override
                            public void onRequestFailure(Call call, Exception e) {
                                if (e != null) {
                                    Logging.logRequestFailure(call, e);
                                }
                                // Request and response failures become an unsuccessful
                                // ResetPassword with a fixed failure string, so they reach the
                                // same error display as a rejected reset.
                                ResetPassword resetPassword = new ResetPassword();
                                resetPassword.success = false;
                                resetPassword.error = getString(R.string.account_created_failure_message);
                                onComplete(resetPassword);
                            }

                            @Override
                            public void onResponseFailure(String message, Exception e) {
                                if (e != null) {
                                    Logging.logResponseFailure(message, e);
                                }
                                ResetPassword resetPassword = new ResetPassword();
                                resetPassword.success = false;
                                resetPassword.error = getString(R.string.account_created_failure_message);
                                onComplete(resetPassword);
                            }
                        },
                        mRequestQueue);
    }

    /**
     * Patterns.EMAIL_ADDRESS must match the whole string, so surrounding spaces fail; callers pass
     * the trimmed text.
     */
    private boolean isValidEmail(String stringToTest) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(stringToTest).matches();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.signInButton) {
            // Both fields are trimmed before validation, and the trimmed values are what gets
            // sent.
            String emailAddress = emailEditText.getText().toString().trim();
            String password = passwordEditText.getText().toString().trim();
            if (validCredentials(emailAddress, password)) {
                showProgressDialog();

                // The call is kept so onPause and onStop can cancel it. Its success handler clears
                // it on the UI thread and then chains to updateSessionForUser, which stores the
                // second request in the same field.
                mCall = LoginService.load(SignInActivity.this)
                        .authenticate(emailAddress, password, Config.INSTANCE.getProjectConfig().getSettings().getApp().getEtChurchId(), new ResponseHandler<User>() {
                            @Override
                            public void onSuccess(User object) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCall = null;
                                        updateSessionForUser();
                                    }
                                });
                            }

                            @Override
                            public void onRequestFailure(Call call, Exception e) {
                                // A request failure shows a fixed message, while a response
                                // failure shows the message passed to the handler.
                                loginFailed("Login FAILED! Please check your credentials and try again.");
                            }

                            @Override
                            public void onResponseFailure(final String message, Exception e) {
                                loginFailed(message);
                            }
                        });
            }
        } else if (id == R.id.noProfileButton) {
            // Without STARTED_FROM_SIGN_IN, the activity returns signInActivityRequestCode as its
            // result code and closes. With it, the activity opens the sign-up view and then
            // closes.
            if (!startedFromSignIn) {
                setResult(signInActivityRequestCode);
                finish();
            } else {
                showSignUpView();
                finish();
            }
        } else if (id == R.id.forgotPassword) {
            forgotPasswordClicked();
        }
    }

    /** Ends a failed sign-in step on the UI thread: the progress dialog goes, mCall is cleared and the message is shown. */
    private void loginFailed(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                mCall = null;
                showToastWithMessage(message);
            }
        });
    }

    /**
     * A second request updates the session metadata after authentication. Only a successful reply
     * completes sign-in. On failure the progress dialog is dismissed, mCall is cleared and a
     * message is shown.
     */
    private void updateSessionForUser() {
        UserSession userSession = UserSession.load(this);
        mCall = LoginService.load(SignInActivity.this).updateMetaDataForSession(userSession, new ResponseHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // The Boolean reply is passed unchanged, and mCall is cleared only after
                // authCompletedWithSuccess returns.
                authCompletedWithSuccess(
                        "Login successful",
                        response
                );
                mCall = null;
            }

            @Override
            public void onRequestFailure(Call call, Exception e) {
                loginFailed("Login FAILED! Please try again.");
            }

            @Override
            public void onResponseFailure(String message, Exception e) {
                loginFailed(message);
            }
        });
    }

    /**
     * Checks only that the email is non-empty and contains '@', and that the password has at least
     * 6 characters. Each passing check clears its field's error, and the first failure sets an
     * error and returns false, leaving later fields unchecked. For example "a@b" with "secret"
     * passes, while "a@b" with "12345" fails on the password.
     */
    boolean validCredentials(String email, String password) {
        // Check for a valid email.
        if (KitUtils.isNullOrEmpty(email) || StringUtils.containsNone(email, "@")) {
            emailEditText.setError(getString(R.string.error_email_required));
            return false;
        } else {
            emailEditText.setError(null);
        }

        // Check for a valid password.
        if (KitUtils.isNullOrEmpty(password) || password.length() < 6) {
            passwordEditText.setError(getString(R.string.error_password_required));
            return false;
        } else {
            passwordEditText.setError(null);
        }

        return true;
    }
}
