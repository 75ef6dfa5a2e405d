/*
 * Shows a form for adding a new card or bank account, or for viewing and updating an existing one,
 * and sends it to one of two backends. The two launch overloads put either a JSON-encoded payment
 * method or a payment-type ordinal into the intent. onCreate runs setupUI before
 * loadPaymentMethodDetails, which decides between add and edit mode, builds mPaymentMethod and
 * shows either the expiration spinners or the routing field. Card scanning goes through a camera
 * permission check and a card.io activity whose result fills in the number and expiry. On submit,
 * validation copies the fields into mPaymentMethod, which is then sent through the Giving service
 * or the legacy LoginService; both paths end in shared success and failure handlers.
 */
package com.norrevex.genesisapp.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.gridlayout.widget.GridLayout;

import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.CreditCardValidator;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.helpers.NavigationUtil;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.MinistryOneService;
import com.norrevex.genesisapp.services.UserSession;
import com.norrevex.genesisapp.services.handlers.SimpleResponseHandler;
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Calendar;

import okhttp3.Call;

import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethodDetailsActivity extends NonTemplateBaseActivity{

    /**
     * Passed to trackScreenView each time the screen resumes.
     */
    public String SCREEN_NAME = "Payment Method Details";

    /**
     * Matched in onActivityResult to recognise the card.io scan result.
     */
    public static final int REQUEST_CODE_SCAN_CARD = 905;

    /**
     * Request code checked in onRequestPermissionsResult; only this code can launch the scanner.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_CAMERA = 1;

    private EditText txtAccountNumber;
    private EditText txtRoutingNumber;
    private TextView accountNumberLabel;
    private Button btnExpirationDate;

    private GridLayout viewExpiration;
    private LinearLayout viewRouting;
    private Spinner spinMonths;
    private Spinner spinYears;

    /**
     * The method being added or edited. loadPaymentMethodDetails sets it once, scan results and
     * validation write into it, and the submit paths send it.
     */
    private PaymentMethod mPaymentMethod;

    /**
     * Handle of the pending legacy request, kept so onDestroy can cancel it and cleared by both
     * result handlers. Giving-service requests are not stored here.
     */
    private Call legacyCall;
    /**
     * True when the intent carried no payment-method JSON. It selects create or update, the
     * card-number rule in isValidCard, scan button visibility and the expiration defaults.
     */
    private boolean isNewPaymentMethod;

    /**
     * Holds years as strings, so onActivityResult and isValidCard parse entries back to ints.
     */
    private ArrayAdapter<String> yearsAdapter;
    private TextView headerTextView;

    /**
     * The title is passed as a string resource id in an int extra and resolved with getString in
     * onCreate and setupUI.
     */
    public static void launch(Activity activity, PaymentMethod paymentMethod) {
        Intent intent = new Intent(activity, PaymentMethodDetailsActivity.class);
        intent.putExtra(Constants.argPaymentMethod, paymentMethod.toJSONString());
        intent.putExtra(Constants.argTitle, R.string.view_payment_method);
        activity.startActivity(intent);
    }

    /**
     * Sends the enum ordinal, which loadPaymentMethodDetails turns back into a type with
     * values()[ordinal], so both sides rely on the same constant order.
     */
    public static void launch(Activity activity, KitUtils.PaymentType paymentType) {
        Intent intent = new Intent(activity, PaymentMethodDetailsActivity.class);
        intent.putExtra(Constants.argPaymentMethodType, paymentType.ordinal());
        intent.putExtra(Constants.argTitle, R.string.add_new_payment_method);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method_details);

        // The title falls back to view_payment_method when no title extra is present.
        setupToolbarWithTitle(getString(getIntent().getIntExtra(Constants.argTitle, R.string.view_payment_method)),
                true,
                ResourcesCompat.getColor(getResources(), R.color.backgroundColorForToolbarLight, null), false);

        // Must come first, because loadPaymentMethodDetails writes to the views and to
        // yearsAdapter that setupUI looks up and creates.
        setupUI();
        loadPaymentMethodDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        logAnalyticsForScreen();
    }

    private void logAnalyticsForScreen() {
        // Analytics errors are logged and swallowed so that they cannot stop the screen from
        // resuming.
        try{
            AnalyticsEvent.INSTANCE.logPageView(MbaTypes.EventNames.ADD_PAYMENT_METHOD);
            trackScreenView(SCREEN_NAME);
        }catch (Exception ex){
            Logging.logException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a legacy request that is still pending when the screen is destroyed.
        if (legacyCall != null) {
            legacyCall.cancel();
            legacyCall = null;
        }
    }

    private void setupUI() {
        accountNumberLabel = (TextView)findViewById(R.id.account_number_label);
        txtAccountNumber = (EditText)findViewById(R.id.txtAccountNumber);
        txtRoutingNumber = (EditText)findViewById(R.id.txtRouting);
        btnExpirationDate = (Button)findViewById(R.id.btnPaymentMethodExpiration);
        headerTextView = (TextView) findViewById(R.id.headerTextView);
        
        viewRouting = (LinearLayout)findViewById(R.id.viewRouting);
        viewExpiration = (GridLayout)findViewById(R.id.viewExpiration);
        headerTextView.setText(getString(getIntent().getIntExtra(Constants.argTitle, R.string.view_payment_method)));

        spinMonths = (Spinner)findViewById(R.id.spinExpMonth);
        // Position 0 is treated as month 1: isValidCard uses position+1 and onActivityResult
        // selects month-1. The resource array must therefore list months in order, starting with
        // the first.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.indexed_months, android.R.layout.simple_spinner_dropdown_item);
        spinMonths.setAdapter(adapter);
        // Colours the selected entry black; the cast relies on simple_spinner_dropdown_item having
        // a TextView as its root.
        spinMonths.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(Color.BLACK);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        
        spinYears = (Spinner)findViewById(R.id.spinExpYear);
        // Starts empty; loadExpirationData fills it with ten years, and only for credit-card
        // types.
        yearsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        spinYears.setAdapter(yearsAdapter);
        spinYears.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(Color.BLACK);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Button submitButton = (Button)findViewById(R.id.submitButton);
        submitButton.setTextColor(ContextCompat.getColor(this, R.color.textColorDark));

        // This is the app's helpers KitUtils, not the fmskit KitUtils imported above, so it needs
        // the fully qualified name.
        com.norrevex.genesisapp.helpers.KitUtils.setRoundedDrawable(submitButton,
                25.0f,
                ContextCompat.getColor(this, R.color.colorForDemoButton),
                ContextCompat.getColor(this, R.color.colorForDemoButton),
                this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked. Only results whose data carries the scan extra are used;
        // any other result leaves the form unchanged.
        if( requestCode == REQUEST_CODE_SCAN_CARD && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard scannedCard = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

            // The number is always copied in, but the expiry is applied only when card.io reports
            // it valid.
            txtAccountNumber.setText(scannedCard.cardNumber);

            if(scannedCard.isExpiryValid()) {
                mPaymentMethod.setExpYear(scannedCard.expiryYear);
                mPaymentMethod.setExpMonth(scannedCard.expiryMonth);

                btnExpirationDate.setText(mPaymentMethod.getExpirationDateString());

                //find year in spinner
                for(int i=0;i< yearsAdapter.getCount();i++){
                    if(Integer.parseInt(yearsAdapter.getItem(i)) == mPaymentMethod.getExpYear()) {
                        spinYears.setSelection(i);
                        break;
                    }
                }

                // Months 1–12 map to positions 0–11; for example, expiry month 7 selects position
                // 6.
                spinMonths.setSelection(mPaymentMethod.getExpMonth() -1);
            }
        }
    }

    /**
     * Dispatches on isCard(); any method that is not a card is checked by the ACH rules.
     */
    private boolean isValid() {
        if (mPaymentMethod.isCard()) {
            return isValidCard();
        } else {
            return isValidACH();
        }
    }

    /**
     * Copies the trimmed fields into the model first, so the values checked are the values
     * submitted. The first rule that fails wins and is shown as a toast.
     */
    private boolean isValidACH() {
        mPaymentMethod.setCardNumber(txtAccountNumber.getText().toString().trim());
        mPaymentMethod.setRoutingNumber(txtRoutingNumber.getText().toString().trim());

        String errorMessage = "";
        // Editing an existing method (non-zero payment id) needs the account number typed again,
        // because the field only holds the stored value as a hint.
        if((mPaymentMethod.getPaymentId() != 0) && (mPaymentMethod.getCardNumber().length()==0)) {
            errorMessage = "Account number must be re-entered for update";
        }
        else if (mPaymentMethod.getCardNumber().length() < 4) {
            errorMessage = "Account number is too short";
        }
        else if(mPaymentMethod.getRoutingNumber().length() != 9) {
            errorMessage = "Routing number is too short";
        }

        if (errorMessage.length() > 0) {
            showToastWithMessage(errorMessage);
            return false;
        }

        return true;
    }

    /**
     * Month is the spinner position plus 1 and year is the parsed spinner string. The card number
     * goes through CreditCardValidator for new cards, and for existing cards only when text was
     * entered; an existing card's field is disabled and stays empty.
     */
    private boolean isValidCard() {
        mPaymentMethod.setCardNumber(txtAccountNumber.getText().toString().trim());
        mPaymentMethod.setExpMonth(spinMonths.getSelectedItemPosition()+1);
        mPaymentMethod.setExpYear(Integer.parseInt((String)spinYears.getSelectedItem()));

        String errorMessage = "";
        if ((isNewPaymentMethod || !TextUtils.isEmpty(mPaymentMethod.getCardNumber())) &&
            !CreditCardValidator.Check(mPaymentMethod.getCardNumber())) {
            errorMessage = "Card number is not valid";
        } else if (mPaymentMethod.getExpMonth() == 0 || mPaymentMethod.getExpYear() == 0) {
            errorMessage = "Card expiration date not provided";
        }

        if (errorMessage.length() > 0) {
            showToastWithMessage(errorMessage);
            return false;
        }

        return true;
    }

    /**
     * A missing or empty JSON extra means add mode, with the type read from the ordinal extra;
     * otherwise the stored method is parsed.
     */
    private void loadPaymentMethodDetails() {
        String paymentMethodJson = getIntent().getStringExtra(Constants.argPaymentMethod);
        
        if(TextUtils.isEmpty(paymentMethodJson)) {
            isNewPaymentMethod = true;
            mPaymentMethod = new PaymentMethod();
            // Defaults to ordinal 0, the first PaymentType constant, when the extra is missing.
            int paymentMethodTypeOrdinal = getIntent().getIntExtra(Constants.argPaymentMethodType, 0);
            mPaymentMethod.setPaymentType(KitUtils.PaymentType.values()[paymentMethodTypeOrdinal]);
        }
        else {
            isNewPaymentMethod = false;
            mPaymentMethod = PaymentMethod.fromJSON(paymentMethodJson);
        }

        // A null model, for example when fromJSON returns null, closes the screen before any view
        // is filled.
        if(mPaymentMethod == null) {
            finish();
            return;
        }

        Button btnScan = (Button)findViewById(R.id.btnScan);

        // The stored number is shown only as a hint, so the field starts with no text. This is why
        // the ACH update rule demands re-entry and why isValidCard skips an empty field for
        // existing cards.
        txtAccountNumber.setHint(mPaymentMethod.getCardNumber());

        // The layout is chosen by PaymentType.CC, while validation branches on isCard().
        if(mPaymentMethod.getPaymentType() == KitUtils.PaymentType.CC) {
            viewRouting.setVisibility(View.GONE);
            accountNumberLabel.setText(R.string.credit_card_number_required);
            btnExpirationDate.setText(mPaymentMethod.getExpirationDateString());
            loadExpirationData();
        } else {
            accountNumberLabel.setText(R.string.account_number_required);
            viewExpiration.setVisibility(View.GONE);
        }

        if (isNewPaymentMethod) {
            // The scan button is offered only for new credit cards, and only when card.io reports
            // that the device camera can read cards.
            if (CardIOActivity.canReadCardWithCamera() && mPaymentMethod.getPaymentType() == KitUtils.PaymentType.CC) {
                btnScan.setVisibility(View.VISIBLE);
            } else {
                btnScan.setVisibility(View.GONE);
            }
        } else {
            // An existing card's number cannot be edited here; a bank account number must be
            // typed again to update.
            if (mPaymentMethod.isCard()) {
                txtAccountNumber.setEnabled(false);
                txtAccountNumber.setFocusable(false);
            }
            btnScan.setVisibility(View.GONE);
        }
    }

    /**
     * Builds ten consecutive years, starting from the current year or from the stored expiration
     * year if that is earlier. For example, with current year Y and a stored year Y-2, the list
     * runs from Y-2 to Y+7 and index 0 is selected.
     */
    private void loadExpirationData() {
        Calendar calendar = Calendar.getInstance();

        int startYear = calendar.get(Calendar.YEAR);

        int expiringYear = calendar.get(Calendar.YEAR);

        if (!isNewPaymentMethod) {
            expiringYear = mPaymentMethod.getExpirationDate().get(Calendar.YEAR);
            if (expiringYear < startYear) {
                startYear = expiringYear;
            }
        }

        yearsAdapter.clear();
        int indexofExpiringYear = 0;

        for( int year = startYear; year < startYear + 10; year++ ) {
            yearsAdapter.add(Integer.toString(year));

            if(year == expiringYear) {
                // Offset of the expiring year from the start of the list. It stays 0 when the
                // expiring year falls beyond the ten listed years.
                indexofExpiringYear = year - startYear;
            }
        }

        yearsAdapter.notifyDataSetChanged();
        spinYears.setSelection(indexofExpiringYear);

        if (!isNewPaymentMethod) {
            // Calendar.MONTH is zero-based, so it matches spinner positions directly, without the
            // -1 used for scan results.
            int expiringMonth = mPaymentMethod.getExpirationDate().get(Calendar.MONTH);
            spinMonths.setSelection(expiringMonth);
        } else {
            spinMonths.setSelection(0);
        }
    }

    /**
     * When permission is missing, the scanner opens later from onRequestPermissionsResult, and
     * only if the user grants the permission.
     */
    public void btnScanTapped(View v) {
        if( ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.CAMERA },
                    PERMISSIONS_REQUEST_ACCESS_CAMERA);
        }
        else {
            launchCCCamera();
        }
    }

    protected void launchCCCamera() {
        NavigationUtil.GO_BACK_TO_MENU = false;
        Intent scanIntent = new Intent(this, CardIOActivity.class);

        // Expiry is both scanned and required, and manual entry is suppressed, so card.io returns
        // a camera scan that includes an expiry.
        scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);

        startActivityForResult(scanIntent, REQUEST_CODE_SCAN_CARD);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // If permission is denied nothing happens; the user has to tap scan again.
            case PERMISSIONS_REQUEST_ACCESS_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCCCamera();
                }
            }
        }
    }

    /**
     * A failed validation has already shown its toast. Once started, the progress dialog is
     * dismissed only by the success or failure handler.
     */
    public void btnSubmitTapped(View v) {
        if (!isValid()) {
            return;
        }

        showProgressDialog();

        // unityLoggedIn() decides which backend receives the method; both backends use
        // isNewPaymentMethod to choose between create and update.
        if (unityLoggedIn()) {
            submitGivingPaymentMethod();
        } else {
            submitLegacyPaymentMethod();
        }
    }

    private void submitLegacyPaymentMethod() {
        LoginService service = LoginService.load(this);
        UserSession session = UserSession.load(this);

        // All three outcomes go to the shared handlers, and the raw responseString of a response
        // failure is dropped.
        SimpleResponseHandler responseHandler = new SimpleResponseHandler() {
            @Override
            public void onSuccess() {
                onAddPaymentMethodSuccess();
            }

            @Override
            public void onRequestFailure(Call _call, Exception exception) {
                onAddPaymentMethodFailed(exception);
            }

            @Override
            public void onResponseFailure(String responseString, Exception e) {
                onAddPaymentMethodFailed(e);
            }
        };

        if (isNewPaymentMethod) {
            // The returned call is stored so onDestroy can cancel it.
            legacyCall = service.createPaymentMethod(mPaymentMethod, session, responseHandler);
        } else {
            legacyCall = service.updatePaymentMethod(mPaymentMethod, session, responseHandler);
        }
    }

    @SuppressWarnings("NullableProblems")
    private void submitGivingPaymentMethod() {
        Callback<Void> responseHandler = new Callback<Void>() {
            @Override
            public void onResponse(retrofit2.Call<Void> _call, Response<Void> response) {
                // A non-2xx status counts as a failure; the status code and request URL are
                // wrapped in a RuntimeException for logging.
                if (response.isSuccessful()) {
                    onAddPaymentMethodSuccess();
                } else {
                    String message = "PaymentMethod request failed: { statusCode = " + response.code() + ", url = " + _call.request().url().toString() + " }.";
                    onAddPaymentMethodFailed(new RuntimeException(message));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Void> _call, Throwable cause) {
                String message = "PaymentMethod request failed: { url = " + _call.request().url().toString() + " }.";
                onAddPaymentMethodFailed(new RuntimeException(message, cause));
            }
        };

        if (isNewPaymentMethod) {
            // Runs asynchronously; the shared result methods switch to the UI thread themselves,
            // so both backends can use them.
            MinistryOneService.INSTANCE.getGiving().addPaymentMethod(mPaymentMethod).enqueue(responseHandler);
        } else {
            MinistryOneService.INSTANCE.getGiving().updatePaymentMethod(mPaymentMethod).enqueue(responseHandler);
        }
    }

    /**
     * Used for both create and update. It clears the legacy handle, hides the progress dialog,
     * shows a success toast and closes the screen.
     */
    private void onAddPaymentMethodSuccess() {
        runOnUiThread(() -> {
            legacyCall = null;

            dismissProgressDialog();

            showToastWithMessage(getString(R.string.success));
            finish();
        });
    }

    /**
     * Logs the error, or a generic exception when it is null, and hides the progress dialog. The
     * screen is left open with the entered values.
     */
    private void onAddPaymentMethodFailed(Exception error) {
        runOnUiThread(() -> {
            legacyCall = null;

            dismissProgressDialog();

            if (error != null) {
                Logging.logException(error);
            } else {
                Logging.logException(new RuntimeException("Failed to add payment method."));
            }
        });
    }
}
