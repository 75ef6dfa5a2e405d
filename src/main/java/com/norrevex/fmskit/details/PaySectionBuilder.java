/*
 * Builds and drives the payment part of a form's detail screen: it inflates the payment layout
 * under the scroll view's payment container, sets up card, bank (ACH), pay-later and saved-method
 * inputs, and keeps a running amount due. Other code reports field amounts through
 * updateAmountsMap, which adjusts several running totals and then refreshes the total, the
 * additional-items and the fieldset subtotal views. Convenience fees, discount codes and
 * recurring-payment inputs change the same total through updateTotalDueAmountView.
 * addViewsForPaymentEnabledForm must run before any amount update, because it creates the amount
 * maps and the views those updates write to. Selection state (payment type, saved method, card
 * type, account type, final amount) is exposed through package-private getters.
 */
package com.norrevex.fmskit.details;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.braintreepayments.cardform.OnCardFormSubmitListener;
import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CardForm;
import com.braintreepayments.cardform.view.SupportedCardTypesView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.interfaces.ActivityResumeListener;
import com.norrevex.fmskit.interfaces.OnFragmentInteractionListener;
import com.norrevex.fmskit.interfaces.OnRequestUserPermissions;
import com.norrevex.fmskit.interfaces.OnShowDatePicker;
import com.norrevex.fmskit.models.DiscountObject;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.FmsUserSession;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.fmskit.models.UserInfo;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.fmskit.services.FMSKitServices;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.TextWatcherAdapter;
import com.norrevex.genesisapp.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * A class for building the payment section of the details for the specified form.
 */
public class PaySectionBuilder extends BaseBuilderHelper
      implements DatePickerDialog.OnDateSetListener, ActivityResumeListener {

   /**
    * Shared layout params (full width, wrapped height, 5px margins) used when the inflated payment
    * section is added to its container.
    */
   private LinearLayout.LayoutParams mDefaultParams;
   /**
    * Container found in the scroll view that holds the inflated payment section; most view lookups
    * in this class search under it, and updateTotalDueAmountView hides it whenever the total is
    * not above zero.
    */
   private LinearLayout              mPaymentContentLayout;
   /**
    * Searched only for fieldset header views, which live among the form's question views rather
    * than in the payment section.
    */
   private LinearLayout              mContentLayout; //the main layout
   private LayoutInflater            mLayoutInflater;
   // Save the total amount in order to pass it in other methods during a session.
   private double                    mFinalAmount;

   /**
    * Generic type chosen in the payment-method dialog, or Saved when a stored method is chosen;
    * Unknown until setupPaymentDetails or the dialog sets it.
    */
   private KitUtils.PaymentType      mSelectedPaymentType;
   /**
    * Stored method picked from the dialog; reset to null whenever a generic type is picked, so
    * isCard and isAch only reflect the current choice.
    */
   private PaymentMethod             mSelectedPaymentMethod;
   /**
    * Updated by the card form's type listener as the user types a card number; stays UNKNOWN until
    * then.
    */
   private CardType                  mSelectedCardType;
   /**
    * Set from the account-type dialog on the bank section; the index chosen there is mapped
    * through BankAccountType.fromValue.
    */
   private KitUtils.BankAccountType  mSelectedAccountType;

   /**
    * Stays null when the form does not allow recurring payments, because only
    * setupRecurringPaymentElements assigns it; onActivityResumed returns early in that case.
    */
   private CheckBox makeRecurringCheckbox;

   /**
    * Keyed by a field's tag lookup id; each inner map holds the last value, a multiplier and a
    * from-user flag for amounts not typed by the user. Created in addViewsForPaymentEnabledForm.
    */
   private HashMap<String, HashMap<String, Double>> mAmountsMap         = null;
   /**
    * Same layout as mAmountsMap, but for amounts that come from user input; kept apart so old user
    * amounts can be subtracted from the user-input totals.
    */
   private HashMap<String, HashMap<String, Double>> mAmountsFromUserMap = null;

   /**
    * Sum of PaymentHidden field amounts; part of the discountable base in
    * updateTotalDueAmountView.
    */
   private double mAmountDueFromBaseItems    = 0;
   /**
    * User-typed amounts outside fieldsets; added after the discount is applied, so a discount
    * never reduces them.
    */
   private double mAmountDueFromUserInput    = 0;
   /**
    * Selection amounts outside fieldsets; discountable and also shown in the additional-items
    * total.
    */
   private double mAmountDueFromSelections   = 0;
   /**
    * User-typed amounts from fieldset child fields; added after the discount like
    * mAmountDueFromUserInput.
    */
   private double mFieldsetAmountFromUserInput = 0;
   /**
    * Selection amounts from fieldset child fields; discountable, but not included in the
    * additional-items view.
    */
   private double mFieldsetAmountFromSelections  = 0;
   private FormObject mFormObject;

   /**
    * Saved methods split by type by setSavedPaymentDetails; the dialog lists saved cards first,
    * then saved bank accounts.
    */
   private ArrayList<PaymentMethod> mSavedACHPayment, mSavedCCPayment;

   private final FmsAppearance appearance = FmsApplication.INSTANCE.appearance();

   private OnFragmentInteractionListener mInteractionListener;
   private OnShowDatePicker mShowDP;
   private OnRequestUserPermissions mUserPermissionsListener;

   /**
    * Index of the last item chosen in the payment-method dialog, passed back as the preselected
    * item when the dialog reopens; -1 means nothing is preselected.
    */
   private int selectedPaymentType = -1;

   /**
    * Wrapper for the recurring-payment inputs; set in setupRecurringPaymentElements and set again
    * on each date change, and used by the recurring checkbox and onActivityResumed.
    */
   private View inputsWrapper;

   /**
    * Appends each method to the card or bank list by its payment type and ignores any other type;
    * the lists are never cleared here, so every call adds to what is already stored.
    */
   void setSavedPaymentDetails(List<PaymentMethod> savedPaymentDetails) {
      for (PaymentMethod paymentMethod : savedPaymentDetails) {
         switch (paymentMethod.getPaymentType()) {
            case ACH:
               mSavedACHPayment.add(paymentMethod);
               break;
            case CC:
               mSavedCCPayment.add(paymentMethod);
               break;
            default:
               break;
         }
      }
   }

   /**
    * The date picker for recurring dates is shown through this callback, so it must be set before
    * a start-date field is focused or clicked.
    */
   void setmShowDP(OnShowDatePicker mShowDP) {
      this.mShowDP = mShowDP;
   }

   /**
    * Used by the card-scan dialog to ask for camera permission when it has not been granted.
    */
   void setmUserPermissionsListener(OnRequestUserPermissions mUserPermissionsListener) {
      this.mUserPermissionsListener = mUserPermissionsListener;
   }

   /**
    * Returns the total last computed by updateTotalDueAmountView, including discount and any
    * accepted convenience fee.
    */
   double getmFinalAmount() {
      return mFinalAmount;
   }

   KitUtils.BankAccountType getmSelectedAccountType() {
      return mSelectedAccountType;
   }

   CardType getmSelectedCardType() {
      return mSelectedCardType;
   }

   KitUtils.PaymentType getmSelectedPaymentType() {
      return mSelectedPaymentType;
   }

   PaymentMethod getmSelectedPaymentMethod() {
      return mSelectedPaymentMethod;
   }

   /**
    * Default constructor used by the PaySectionBuilder in order to instantiate the default layout parameters
    */
   PaySectionBuilder(final FormObject formObject,
                     final ScrollView scrollView,
                     final LayoutInflater layoutInflater,
                     final Context context) {
      // All three selection values start as Unknown so isCard and isAch stay false and no fee is
      // applied until a type is set.
      super(context);
      mSelectedPaymentType = KitUtils.PaymentType.Unknown;
      mSelectedCardType = CardType.UNKNOWN;
      mSelectedAccountType = KitUtils.BankAccountType.Unknown;
      mContext = context;

      mLayoutInflater = layoutInflater;
      mFormObject = formObject;
      mPaymentContentLayout = scrollView.findViewById(R.id.paymentContentLayout);
      mContentLayout = scrollView.findViewById(R.id.formContentLayout);
      mDefaultParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      mDefaultParams.setMargins(5, 5, 5, 5);
      // The context doubles as the fragment interaction listener when it implements that
      // interface; otherwise the field stays null.
      if (context instanceof OnFragmentInteractionListener) {
         mInteractionListener = (OnFragmentInteractionListener) context;
      }
      mSavedACHPayment = new ArrayList<>();
      mSavedCCPayment = new ArrayList<>();
   }

   /**
    * Drops the interaction and permission listeners so they are not reached after release.
    */
   @Override
   protected void prepareToRelease() {
      super.prepareToRelease();
      mInteractionListener = null;
      mUserPermissionsListener = null;
   }

   /**
    * Method used to add the payment elements to the necessary layout.
    */
   void addViewsForPaymentEnabledForm() {
      // The section is inflated without a parent and then added with the default params; every
      // later findViewById on mPaymentContentLayout depends on this view being added first.
      final View paymentSection = mLayoutInflater.inflate(R.layout.fms_payment_elements_layout, null);
      mPaymentContentLayout.addView(paymentSection, mDefaultParams);

      // The maps and totals are reset here, so updateAmountsMap must not run before this method.
      mAmountsMap = new HashMap<>();
      mAmountsFromUserMap = new HashMap<>();

      mAmountDueFromBaseItems = 0.0f;
      mAmountDueFromUserInput = 0.0f;
      mAmountDueFromSelections = 0.0f;
      // Fee elements are prepared first while the payment type is still Unknown, then hidden, so
      // the fee rows and acceptance checkbox only come back once a payment type is chosen.
      if (mFormObject.hasConvenienceFee()) {
         setupConvenienceFeeElements();
      }

      hideConvenienceFeeElements(true);

      // Forms without discounts also have any stored discount code removed, so no earlier discount
      // affects the total.
      if (mFormObject.hasDiscounts()) {
         showDiscountElements();
      } else {
         hideDiscountElements();
      }

      // The recurring inputs are only wired when the form allows recurring payments; otherwise the
      // whole recurring block stays gone and makeRecurringCheckbox stays null.
      if (mFormObject.isAllowRecurring()) {
         mPaymentContentLayout.findViewById(R.id.recurringPaymentElementsWrapper).setVisibility(View.VISIBLE);
         setupRecurringPaymentElements();
      } else {
         mPaymentContentLayout.findViewById(R.id.recurringPaymentElementsWrapper).setVisibility(View.GONE);
      }

      // Theme setup runs last; its visibility check hides the whole payment container while the
      // total is still zero.
      setupPaymentDetails();
      setupViewsForTheme();
   }

   /**
    * Sets the card logos, builds the payment-method dialog, preselects the type from the form's
    * accepted type, then prefills holder details from the session. A form accepting Both matches
    * no case and keeps the current type.
    */
   private void setupPaymentDetails() {
      // The form's accepted card types are copied into an array of exactly their size for the
      // card-logo view.
      SupportedCardTypesView supportedCardTypesView = mPaymentContentLayout.findViewById(R.id.supported_cards_view);
      CardType[] supportedCardTypes = new CardType[mFormObject.getAcceptedCardTypes().size()];
      mFormObject.getAcceptedCardTypes().toArray(supportedCardTypes);
      supportedCardTypesView.setSupportedCardTypes(supportedCardTypes);

      addDropdownElementForPaymentType();

      //Preselect the payment type accepted by the form
      switch (mFormObject.getAcceptedPaymentType()) {
         case CC:
            mSelectedPaymentType = KitUtils.PaymentType.CC;
            break;
         case ACH:
            mSelectedPaymentType = KitUtils.PaymentType.ACH;
            break;
         case PayLater:
            mSelectedPaymentType = KitUtils.PaymentType.PayLater;
            break;
      }

      prefillUserInfo();
   }

   /**
    * Copies the signed-in user's details into both the card and the bank inputs so either section
    * opens prefilled; nothing happens when there is no session.
    */
   private void prefillUserInfo() {
      if (FmsUserSession.get() == null) {
         return;
      }
      UserInfo userInfo = FmsUserSession.get().getUserInfo();

      // do full name first
      if (!TextUtils.isEmpty(userInfo.getFirstName()) && !TextUtils.isEmpty(userInfo.getLastName())) {
         String fullName = mContext.getString(R.string.input_full_name_prefill, userInfo.getFirstName(), userInfo.getLastName());
         TextView fullNameCC = mPaymentContentLayout.findViewById(R.id.cardholderNameTextInputEditText);
         TextView fullNameACH = mPaymentContentLayout.findViewById(R.id.accountHolderNameTextInputEditText);

         fullNameCC.setText(fullName);
         fullNameACH.setText(fullName);
      }

      TextView email = mPaymentContentLayout.findViewById(R.id.cardholderEmailAddressTextInputEditText);
      TextView emailACH = mPaymentContentLayout.findViewById(R.id.accountHolderEmailAddressTextInputEditText);

      email.setText(userInfo.getEmail());
      emailACH.setText(userInfo.getEmail());

      TextView address = mPaymentContentLayout.findViewById(R.id.cardholderAddressTextInputEditText);
      TextView addressACH = mPaymentContentLayout.findViewById(R.id.accountHolderAddressTextInputEditText);

      address.setText(userInfo.getAddress());
      addressACH.setText(userInfo.getAddress());

      CardForm paymentByCCLayoutView = mPaymentContentLayout.findViewById(R.id.card_form);
      TextView zipCode = mPaymentContentLayout.findViewById(R.id.accountHolderZipCodeTextInputEditText);

      // The card form's own postal-code field receives the zip code, while the bank section uses a
      // separate zip input.
      paymentByCCLayoutView.getPostalCodeEditText().setText(userInfo.getZipCode());
      zipCode.setText(userInfo.getZipCode());
   }

   /**
    * Sets up the payment method Button so that it opens a dialog with all available choices,
    * saved payment methods first.
    */
   private void addDropdownElementForPaymentType() {
      // Options are ordered as saved cards, saved bank accounts, then the generic card, bank and
      // pay-later entries; each option index has a matching entry in optionsIdsArray.
      final Button selectPaymentMethodButton = mPaymentContentLayout.findViewById(R.id.selectPaymentMethodButton);
      selectPaymentMethodButton.setText(R.string.select_payment_method_caption);

      final ArrayList<String> optionsArray = new ArrayList<>();
      final ArrayList<KitUtils.PaymentType> optionsIdsArray = new ArrayList<>();

      // Counts the saved entries added at the front, so any dialog index at or above this count is
      // a generic type. Example: 2 saved cards and 1 saved account give 3, so index 3 is the first
      // generic entry.
      final int finalSavedSize = getFinalSavedSize(optionsArray, optionsIdsArray);

      int totalSize = finalSavedSize;

      // A generic entry is added for each method the payment configuration accepts; totalSize ends
      // equal to the option list size.
      if(mFormObject.getPaymentConfiguration().acceptsCreditCards()){
            optionsArray.add(mContext.getString(R.string.select_payment_method_cc));
            optionsIdsArray.add(KitUtils.PaymentType.CC);
            totalSize++;
      }

      if(mFormObject.getPaymentConfiguration().acceptsAch()){
         optionsArray.add(mContext.getString(R.string.select_payment_method_ach));
         optionsIdsArray.add(KitUtils.PaymentType.ACH);
         totalSize++;
      }

      if(mFormObject.getPaymentConfiguration().acceptsPayLater()){
         optionsArray.add(mContext.getString(R.string.select_payment_method_pay_later));
         optionsIdsArray.add(KitUtils.PaymentType.PayLater);
         totalSize++;
      }

      // The options array is built once here, so changes to the saved lists after this call only
      // show after the dialog is rebuilt, as onActivityResumed does.
      final String[] options = new String[totalSize];
      optionsArray.toArray(options);

      selectPaymentMethodButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            MaterialDialog.Builder dialogBuilder = getMaterialDialogBuilder()
                  .title(mContext.getString(R.string.select_payment_method_caption))
                  .items(options)
                  .canceledOnTouchOutside(false)
                  .itemsCallbackSingleChoice(selectedPaymentType, new MaterialDialog.ListCallbackSingleChoice() {
                     @Override
                     public boolean onSelection(MaterialDialog dialog, final View itemView, final int which, CharSequence text) {
                        // Remembering the index lets the dialog preselect this choice the next
                        // time it opens.
                        PaySectionBuilder.this.selectedPaymentType = which;

                        // Generic choice: the type is read from the parallel id list and any saved
                        // method is cleared. Example with 3 saved entries and card, bank and pay
                        // later accepted: index 4 is the bank entry, which shows the bank section.
                        if (which - finalSavedSize >= 0) {
                           mSelectedPaymentType = optionsIdsArray.get(which);
                           mSelectedPaymentMethod = null;
                           switch (mSelectedPaymentType) {
                              case CC:
                                 // This will show or hide elements that are needed for making payments
                                 addSectionForPaymentByCC();
                                 break;
                              case ACH:
                                 addSectionForPaymentByACH();
                                 break;
                              case PayLater:
                                 addSectionForPaymentByPayLater();
                                 break;
                              case Unknown:
                              case Saved:
                              default:
                                 break;
                           }
                        } else {
                           // Saved choice: the index points into the saved lists in the order they
                           // were added to the dialog.
                           mSelectedPaymentType = KitUtils.PaymentType.Saved;

                           switch (mFormObject.getAcceptedPaymentType()) {
                              case CC:
                                 mSelectedPaymentMethod = mSavedCCPayment.get(which);
                                 addSectionForPaymentBySavedType();
                                 break;
                              case ACH:
                                 mSelectedPaymentMethod = mSavedACHPayment.get(which);
                                 addSectionForPaymentBySavedType();
                                 break;
                              // With both saved lists shown, indexes past the saved cards continue
                              // into the saved accounts. Example: 2 saved cards and index 2
                              // selects the first saved account (2 - 2 = 0).
                              case Both:
                                 if (which < mSavedCCPayment.size()) {
                                    mSelectedPaymentMethod = mSavedCCPayment.get(which);
                                    addSectionForPaymentBySavedType();
                                 } else {
                                    mSelectedPaymentMethod = mSavedACHPayment.get(which - mSavedCCPayment.size());
                                    addSectionForPaymentBySavedType();
                                 }
                              default:

                           }
                        }

                        // The button caption shows the chosen option so the selection stays
                        // visible after the dialog closes.
                        selectPaymentMethodButton.setText(options[which]);
                        return true;
                     }
                  });
            dialogBuilder.show();
         }
      });
   }

   /**
    * Adds saved card and bank entries only for methods the configuration accepts and returns how
    * many saved entries now lead the option list.
    */
   private int getFinalSavedSize(ArrayList<String> optionsArray, ArrayList<KitUtils.PaymentType> optionsIdsArray) {
      int finalSavedSize = 0;

      if(mFormObject.getPaymentConfiguration().acceptsCreditCards()) {
         addToOptionsArray(optionsArray, optionsIdsArray, mSavedCCPayment);
         finalSavedSize += mSavedCCPayment.size();
      }

      if(mFormObject.getPaymentConfiguration().acceptsAch()) {
         addToOptionsArray(optionsArray, optionsIdsArray, mSavedACHPayment);
         finalSavedSize += mSavedACHPayment.size();
      }

      return finalSavedSize;
   }

   /**
    * Adds one display name per stored method, each tagged Saved in the parallel id list; the
    * parameter holds whichever saved list is passed in, card or bank.
    */
   private void addToOptionsArray(ArrayList<String> optionsArray,
                                  ArrayList<KitUtils.PaymentType> optionsIdsArray,
                                  ArrayList<PaymentMethod> savedACHPayment) {
      for (int i = 0; i < savedACHPayment.size(); i++){
         optionsArray.add(savedACHPayment.get(i).getDisplayName());
         optionsIdsArray.add(KitUtils.PaymentType.Saved);
      }
   }

   /**
    * instantiates the CardForm needed for payment by CC and prepares the payment section for the user to add details.
    * <p>
    * It also sets up the necessary styling for the inputs.
    */
   private void addSectionForPaymentByCC() {
      // Hides the bank section and shows the card section; the card form is set up against the
      // context, which must be an AppCompatActivity for the cast to succeed.
      mPaymentContentLayout.findViewById(R.id.paymentByACHLayoutWrapper).setVisibility(View.GONE);
      CardView paymentByCCLayout = mPaymentContentLayout.findViewById(R.id.paymentByCCLayoutWrapper);
      paymentByCCLayout.setVisibility(View.VISIBLE);

      final CardForm cardForm = mPaymentContentLayout.findViewById(R.id.card_form);
      cardForm.cardRequired(true)
            .expirationRequired(true)
            .cvvRequired(true)
            .cardholderName(0)
            .postalCodeRequired(true)
            .actionLabel("Purchase")
            .setup((AppCompatActivity) mContext);

      //to find the card type easier (visa, amex etc)
      cardForm.setOnCardTypeChangedListener(new CardEditText.OnCardTypeChangedListener() {
               @Override
               public void onCardTypeChanged(CardType cardType) {
                  mSelectedCardType = cardType;
               }
            });

      cardForm.setOnCardFormSubmitListener(new OnCardFormSubmitListener() {
         @Override
         public void onCardFormSubmit() {
            // On submit the name, address and email fields each show a required error when empty;
            // the success branch checks the name, the address and the card form's own validation.
            TextInputEditText nameEditText = mPaymentContentLayout.findViewById(R.id.cardholderNameTextInputEditText);
            TextInputEditText addressEditText = mPaymentContentLayout.findViewById(R.id.cardholderAddressTextInputEditText);
            TextInputEditText emailEditText = mPaymentContentLayout.findViewById(R.id.cardholderEmailAddressTextInputEditText);
            boolean nameIsValid= !KitUtils.isNullOrEmpty(nameEditText.getText().toString());
            boolean addressIsValid= !KitUtils.isNullOrEmpty(addressEditText.getText().toString());
            boolean emailIsValid= !KitUtils.isNullOrEmpty(emailEditText.getText().toString());


            if (!nameIsValid) {
               nameEditText.setError(mContext.getString(R.string.required_input_error_string));
            }
            if (!addressIsValid) {
               addressEditText.setError(mContext.getString(R.string.required_input_error_string));
            }
            if (!emailIsValid) {
               emailEditText.setError(mContext.getString(R.string.required_input_error_string));
            }
            if (nameIsValid && addressIsValid && cardForm.isValid()) {
               // The interaction listener is used without a null check here, so this path expects
               // a context that implements it.
               mInteractionListener.hideSoftKeyboard();
            } else {
               cardForm.validate();
               mInteractionListener.showToastWithMessage(R.string.invalid_input_error_string);
            }
         }
      });

      // When the card form reports that scanning is available, a dialog asks whether to scan; its
      // positive action returns the details provider to its menu, then either requests camera
      // permission or starts the scan.
      if (cardForm.isCardScanningAvailable()) {
         MaterialDialog.SingleButtonCallback scanCardCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
               mUserDetailsProvider.goBackToMenu(false);
                  int permissionStatus = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);

                  if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                     mUserPermissionsListener.requestCameraPermissions();
                  } else {
                     cardForm.scanCard((AppCompatActivity) mContext);
                  }
            }
         };

         MaterialDialog.Builder dialogBuilder = getMaterialDialogBuilder()
               .title(mContext.getString(R.string.scan_cc_title))
               .canceledOnTouchOutside(false)
               .positiveText(R.string.ok_button)
               .onPositive(scanCardCallback)
               .negativeText(R.string.no_button)
               .neutralColor(appearance.getAccentColor())
               .negativeColor(appearance.getAccentColor())
               .positiveColor(appearance.getAccentColor());
         dialogBuilder.show();
      }
      TextInputEditText nameEditText = mPaymentContentLayout.findViewById(R.id.cardholderNameTextInputEditText);
      TextInputEditText addressEditText = mPaymentContentLayout.findViewById(R.id.cardholderAddressTextInputEditText);
      TextInputEditText emailEditText = mPaymentContentLayout.findViewById(R.id.cardholderEmailAddressTextInputEditText);
      TextInputEditText ccNumberEditText = cardForm.getCardEditText();
      TextInputEditText expirationEditText = cardForm.getExpirationDateEditText();
      TextInputEditText cvvEditText = cardForm.getCvvEditText();
      TextInputEditText zipCodeEditText = cardForm.getPostalCodeEditText();

      // A single-row array; only fields[0] is iterated, covering the holder inputs and the four
      // card form inputs.
      TextInputEditText[][] fields = new TextInputEditText[][]{
            new TextInputEditText[]{
                  nameEditText,
                  addressEditText,
                  emailEditText,
                  ccNumberEditText,
                  expirationEditText,
                  cvvEditText,
                  zipCodeEditText
            }
      };

      // Each input gets styling, a live validation watcher and a focus-loss check that marks empty
      // or whitespace-only text as required on the wrapping TextInputLayout.
      for (TextInputEditText field : fields[0]) {
         setEditTextStyle(field);
         setTextInputLayoutValidation(field);
         // The edit text's grandparent is cast to the TextInputLayout that wraps it; the null
         // check skips inputs without such a parent.
         TextInputLayout parent = (TextInputLayout) field.getParent().getParent();
         if (parent == null) {
            continue;
         }
         field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
               if (!hasFocus) {
                  if (KitUtils.isNullOrEmptyOrWhitespace(((TextInputEditText) view).getText().toString())) {
                     parent.setErrorEnabled(true);
                     parent.setError("This field is required");
                  }
               }
            }
         });
      }

      final TextInputLayout cardTextInputLayout = mPaymentContentLayout.findViewById(R.id.cardholderNameTIL);
      final TextInputLayout addresTextInputLayout = mPaymentContentLayout.findViewById(R.id.cardholderAddressTIL);
      final TextInputLayout cardholderEmailAddressTextInputLayout = mPaymentContentLayout.findViewById(R.id.cardholderEmailAddressTIL);
      final TextInputLayout cardEditTextInputLayout = cardForm.getCardEditText().getTextInputLayoutParent();
      final TextInputLayout monthYearEditTextInputLayout = cardForm.getExpirationDateEditText().getTextInputLayoutParent();
      final TextInputLayout cvvEditTextInputLayout = cardForm.getCvvEditText().getTextInputLayoutParent();
      final TextInputLayout zipcodeEditTextInputLayout = cardForm.getPostalCodeEditText().getTextInputLayoutParent();

      final TextInputLayout[] layouts = new TextInputLayout[]{
            cardTextInputLayout,
            addresTextInputLayout,
            cardholderEmailAddressTextInputLayout,
            cardEditTextInputLayout,
            monthYearEditTextInputLayout,
            cvvEditTextInputLayout,
            zipcodeEditTextInputLayout
      };

      // Layouts take the accent color by default and the secondary text color when focused.
      for (TextInputLayout layout : layouts) {
         setInputTextLayoutDefaultColor(appearance.getAccentColor(), layout);
         setInputTextLayoutFocusedColor(appearance.getSecondaryTextColor(), layout);
      }

      // Showing the recurring option also adds any card convenience fee and resets the recurring
      // checkbox and inputs.
      setRecurringPaymentsOptionVisibility(true);
   }

   /**
    * After every edit the text is checked for being non-empty, and the two holder email inputs are
    * also checked as email addresses; this runs on each keystroke, not only on submit.
    */
   private void setTextInputLayoutValidation(final TextInputEditText editText) {
      editText.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable editable) {
            SubmissionHelper.validateRequired(editText);
            if(editText.getId() == R.id.cardholderEmailAddressTextInputEditText||editText.getId() == R.id.accountHolderEmailAddressTextInputEditText) {
               SubmissionHelper.validateEmail(editText, null);
            }
         }
      });
   }

   /**
    * Instantiates the achPaymentLayout object and prepares the payment section for the user to add details.
    * <p>
    * It also sets up the necessary styling for the inputs and interacting with them.
    * </p>
    */
   private void addSectionForPaymentByACH() {
      // The bank fee is applied on entry when the form has one; mSelectedPaymentType is already
      // ACH at this point, so isAch picks the bank fee rates.
      if (mFormObject.hasBankConvenienceFee()) {
         addConvenienceFee();
      }
      mPaymentContentLayout.findViewById(R.id.paymentByCCLayoutWrapper).setVisibility(View.GONE);
      CardView paymentByACHLayout = mPaymentContentLayout.findViewById(R.id.paymentByACHLayoutWrapper);
      paymentByACHLayout.setVisibility(View.VISIBLE);

      //Makes sure the Keyboard does not open and that the required type dialog opens instead
      final TextInputEditText accountTypeEditText = mPaymentContentLayout.findViewById(R.id.accountTypeTextInputEditText);
      accountTypeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
               MaterialDialog.Builder dialogBuilder = getMaterialDialogBuilder()
                     .title(mContext.getString(R.string.account_type_required))
                     .canceledOnTouchOutside(false)
                     .items(KitUtils.BankAccountType.getFriendlyNames())
                     .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, final View itemView, final int which, final CharSequence text) {
                           // The chosen index is mapped to an account type; the field then shows
                           // its friendly name, stops accepting typed input and clears any error.
                           mSelectedAccountType = KitUtils.BankAccountType.fromValue(which);
                           accountTypeEditText.setText(mSelectedAccountType.getmFriendlyName());
                           accountTypeEditText.setInputType(InputType.TYPE_NULL);
                           accountTypeEditText.setError(null);
                           return true;
                        }
                     });
               dialogBuilder.show();
            }
         }
      });

      accountTypeEditText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            MaterialDialog.Builder dialogBuilder = getMaterialDialogBuilder()
                  .title(mContext.getString(R.string.account_type_required))
                  .canceledOnTouchOutside(false)
                  .items(KitUtils.BankAccountType.getFriendlyNames())
                  .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                     @Override
                     public boolean onSelection(MaterialDialog dialog, final View itemView, final int which, final CharSequence text) {
                        mSelectedAccountType = KitUtils.BankAccountType.fromValue(which);
                        accountTypeEditText.setText(mSelectedAccountType.getmFriendlyName());
                        accountTypeEditText.setInputType(InputType.TYPE_NULL);
                        accountTypeEditText.setError(null);
                        return true;
                     }
                  });
            dialogBuilder.show();
         }
      });

      // Only styling is applied to the bank inputs; unlike the card section they get no
      // per-keystroke validation here.
      int[] editTextIds = new int[]{
            R.id.accountTypeTextInputEditText,
            R.id.accountHolderNameTextInputEditText,
            R.id.accountHolderAddressTextInputEditText,
            R.id.accountHolderEmailAddressTextInputEditText,
            R.id.accountHolderZipCodeTextInputEditText,
            R.id.routingNumberTextInputEditText,
            R.id.accountNumberTextInputEditText
      };

      for (int editTextId : editTextIds) {
         TextInputEditText editText = mPaymentContentLayout.findViewById(editTextId);
         setEditTextStyle(editText);
      }

      int[] layoutIds = new int[]{
            R.id.accountTypeTIL,
            R.id.holderNameTIL,
            R.id.addressTIL,
            R.id.emailAddressTIL,
            R.id.zipCodeTIL,
            R.id.routingNumberTIL,
            R.id.accountNumberTIL
      };

      for (int layoutId : layoutIds) {
         TextInputLayout layout = mPaymentContentLayout.findViewById(layoutId);
         setInputTextLayoutDefaultColor(appearance.getAccentColor(), layout);
         setInputTextLayoutFocusedColor(appearance.getSecondaryTextColor(), layout);
      }

      setRecurringPaymentsOptionVisibility(true);
   }

   /**
    * Unchecking fires the acceptance listener only if the box was checked and
    * setupConvenienceFeeElements attached a listener; in that case the accepted flag is also
    * cleared.
    */
   private void setConvFeeCheckboxToUnchecked() {
      CheckBox convenienceFeeCheckBox = mPaymentContentLayout.findViewById(R.id.convenienceFeeAcceptanceLayout).findViewById(R.id.convenienceFeeAcceptanceCheckbox);
      convenienceFeeCheckBox.setChecked(false);
   }


   /**
    * Prepares the payment section to be visible as a valid option for payment
    */
   private void addSectionForPaymentByPayLater() {
      // Pay later hides both entry sections, unchecks and hides the fee acceptance, and hides the
      // recurring option, which also removes the fee from the total.
      mPaymentContentLayout.findViewById(R.id.paymentByCCLayoutWrapper).setVisibility(View.GONE);
      mPaymentContentLayout.findViewById(R.id.paymentByACHLayoutWrapper).setVisibility(View.GONE);

      View convAcceptanceLayout = mPaymentContentLayout.findViewById(R.id.convenienceFeeAcceptanceLayout);
      setConvFeeCheckboxToUnchecked();
      convAcceptanceLayout.setVisibility(View.GONE);
      setRecurringPaymentsOptionVisibility(false);
   }

   /**
    * A saved method needs no entry fields, so both sections are hidden while the recurring option
    * and fee handling stay active.
    */
   private void addSectionForPaymentBySavedType() {
      mPaymentContentLayout.findViewById(R.id.paymentByCCLayoutWrapper).setVisibility(View.GONE);
      mPaymentContentLayout.findViewById(R.id.paymentByACHLayoutWrapper).setVisibility(View.GONE);
      setRecurringPaymentsOptionVisibility(true);
   }

   /**
    * Showing re-adds the fee for the current type; hiding removes it. In both cases the recurring
    * inputs are hidden and the checkbox is unchecked, so every type change starts with recurring
    * off.
    */
   private void setRecurringPaymentsOptionVisibility(boolean show) {
      int visibility;
      if (show) {
         addConvenienceFee();
         visibility = View.VISIBLE;
      } else {
         removeConvenienceFee();
         visibility = View.GONE;
      }
      LinearLayout recurringPaymentInputsWrapper = mPaymentContentLayout.findViewById(R.id.recurringPaymentInputsWrapper);
      if(recurringPaymentInputsWrapper != null) {
         recurringPaymentInputsWrapper.setVisibility(View.GONE);
      }

      LinearLayout recurringPaymentElementsWrapper = mPaymentContentLayout.findViewById(R.id.recurringPaymentElementsWrapper);
      if (recurringPaymentElementsWrapper != null) {
         // Unchecking can fire the checkbox listener; for a signed-in user that clears the form's
         // recurring flag and hides the inputs.
         final CheckBox makeRecurringCheckbox = mPaymentContentLayout.findViewById(R.id.makeRecurringCheckbox);
         makeRecurringCheckbox.setChecked(false);
         // The recurring block is visible only when the form allows recurring payments and show is
         // true.
         recurringPaymentElementsWrapper.setVisibility(mFormObject.isAllowRecurring() ? visibility : View.GONE);
      }
   }

   /**
    * Inflates and sets necessary listeners for the Discount Code elements.
    */
   private void showDiscountElements() {
      // Initializing discount elements
      final View discountElementsWrapper = mPaymentContentLayout.findViewById(R.id.discountElementsWrapper);
      // Shows the discount block and wires apply and remove; the two inner wrappers swap
      // visibility so only one of apply or remove is offered at a time.
      discountElementsWrapper.setVisibility(View.VISIBLE);

      final TextInputEditText discountCodeTextInputEditText = discountElementsWrapper.findViewById(R.id.discountCodeTextInputEditText);
      setEditTextStyle(discountCodeTextInputEditText);

      final LinearLayout addDiscountElementsWrapper = discountElementsWrapper.findViewById(R.id.addDiscountElementsWrapper);
      final LinearLayout removeDiscountElementsWrapper = discountElementsWrapper.findViewById(R.id.removeDiscountElementsWrapper);
      final TextView discountedAmountTextView = removeDiscountElementsWrapper.findViewById(R.id.discountedAmountTextView);

      TextView helperTextView = discountElementsWrapper.findViewById(R.id.helperTextView);
      helperTextView.setText(mContext.getString(R.string.discount_code_caption));
      helperTextView.setTextColor(appearance.getSecondaryTextColor());

      Button applyDiscountButton = discountElementsWrapper.findViewById(R.id.applyDiscountButton);
      applyDiscountButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The code is trimmed before it is sent with the user token and form id; each click
            // creates a new Volley request queue.
            String discountCode = discountCodeTextInputEditText.getText().toString().trim();
            Response.Listener<HashMap<String, Object>> discountCodeListener = new Response.Listener<HashMap<String, Object>>() {
               @Override
               public void onResponse(final HashMap<String, Object> response) {
                  // The response map carries a Boolean success flag and, when valid, the discount
                  // object; a valid code is stored on the form, the input is cleared and the total
                  // is recalculated with the discount.
                  boolean isDiscountValid = (Boolean) response.get(Constants.successParam);


                  if (isDiscountValid) {
                     mFormObject.setUsedDiscountObject((DiscountObject) response.get(Constants.dataParam));
                     discountCodeTextInputEditText.setText("");
                     discountCodeTextInputEditText.setError(null);

                     addDiscountElementsWrapper.setVisibility(View.GONE);
                     removeDiscountElementsWrapper.setVisibility(View.VISIBLE);

                     updateTotalDueAmountView();
                  } else {
                     discountCodeTextInputEditText.setError(mContext.getString(R.string.discount_code_error));
                  }
                  if (mInteractionListener != null) {
                     mInteractionListener.dismissProgressDialog();
                  }
               }
            };

            // A progress dialog is shown before the request and dismissed in the response
            // listener, after both the valid and invalid branches.
            mInteractionListener.hideSoftKeyboard();
            mInteractionListener.showProgressDialog();
            FMSKitServices.getInstance().getDiscountForCodeAndForm(Environment.current(), mUserDetailsProvider.getUserToken(), discountCode, mFormObject.getId(), discountCodeListener, Volley.newRequestQueue(mContext));
         }
      });

      Button removeDiscount = discountElementsWrapper.findViewById(R.id.removeDiscountButton);
      removeDiscount.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Removing the code clears the discount label and swaps back to the apply controls
            // before the total is recalculated without the discount.
            mFormObject.removeDiscountCode();

            discountedAmountTextView.setText("");
            removeDiscountElementsWrapper.setVisibility(View.GONE);
            addDiscountElementsWrapper.setVisibility(View.VISIBLE);

            updateTotalDueAmountView();
         }
      });
   }

   /**
    * Hides the discount block and also clears any discount code stored on the form.
    */
   private void hideDiscountElements() {
      final View discountElementsWrapper = mPaymentContentLayout.findViewById(R.id.discountElementsWrapper);
      discountElementsWrapper.setVisibility(View.GONE);
      mFormObject.removeDiscountCode();
   }



   private void userAcceptedConvenienceFee() {
      addConvenienceFee();
   }

   /**
    * Updates the fee rows and checkbox for the current type, then recalculates the total, which
    * adds the fee only when shouldAddConvienceFee allows it.
    */
   private void addConvenienceFee() {
      showConvenienceFeeElements();
      updateTotalDueAmountView();
   }

   /**
    * Hides the fee rows; the acceptance checkbox is hidden only when it should not be offered for
    * the current type. The accepted flag itself is left as it is.
    */
   private void removeConvenienceFee() {
      hideConvenienceFeeElements(!shouldShowConvenienceFeeCheckbox());
      updateTotalDueAmountView();
   }

   private void userDeniedConvenienceFee() {
      removeConvenienceFee();
   }

   /**
    * Showing Convenience Fee to the customer if needed.
    */
   private void setupConvenienceFeeElements() {
      // Shows the base-amount info block and fills the fee text and checkbox caption with the card
      // fee string; the fee rows stay hidden until accepted.
      final TextView convenienceFeeTextView = mPaymentContentLayout.findViewById(R.id.convenienceFeeTextView);
      final TextView convenienceFeeCaptionTextView = mPaymentContentLayout.findViewById(R.id.convenienceFeeCaptionTextView);
      final View convenienceFeeAcceptanceLayout = mPaymentContentLayout.findViewById(R.id.convenienceFeeAcceptanceLayout);
      final CheckBox convenienceFeeCheckbox = convenienceFeeAcceptanceLayout.findViewById(R.id.convenienceFeeAcceptanceCheckbox);

      final View baseAmountInfoElementsLayout = mPaymentContentLayout.findViewById(R.id.baseAmountInfoElementsLayout);
      baseAmountInfoElementsLayout.setVisibility(View.VISIBLE);
      convenienceFeeTextView.setVisibility(View.GONE);
      convenienceFeeCaptionTextView.setVisibility(View.GONE);
      convenienceFeeTextView.setText(mFormObject.getConvenienceFeeString(mContext));
      convenienceFeeCheckbox.setText(String.format(mContext.getResources().getString(R.string.cost_from_convenience_fee_acceptance_text_placeholder), mFormObject.getConvenienceFeeString(mContext)));
      // With an acceptance checkbox, the form's accepted flag follows the box and checking it
      // reveals the fee rows; the listener is attached before setChecked(false) so the state
      // starts unaccepted.
      if (mFormObject.hasConvenienceFeeCheckbox()) {
         convenienceFeeAcceptanceLayout.setVisibility(View.VISIBLE);

         convenienceFeeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               mFormObject.setHasAcceptedConvenienceFee(isChecked);

               if (isChecked) {
                  convenienceFeeTextView.setVisibility(View.VISIBLE);
                  convenienceFeeCaptionTextView.setVisibility(View.VISIBLE);
                  userAcceptedConvenienceFee();
                  return;
               }
               userDeniedConvenienceFee();
            }
         });
         convenienceFeeCheckbox.setChecked(false);

      } else {
         // Without a checkbox the fee counts as accepted straight away and the acceptance row is
         // hidden.
         mFormObject.setHasAcceptedConvenienceFee(true);
         convenienceFeeAcceptanceLayout.setVisibility(View.GONE);
         userAcceptedConvenienceFee();
      }
   }

   /**
    * Returns at once when the current type has no fee, so pay later and unknown types leave the
    * fee views unchanged.
    */
   private void showConvenienceFeeElements() {
      if (!selectedPaymentTypeHasConvenienceFee()) {
         return;
      }

      final TextView convFeeTextView = mPaymentContentLayout.findViewById(R.id.convenienceFeeTextView);
      final View convenienceFeeAcceptanceLayout = mPaymentContentLayout.findViewById(R.id.convenienceFeeAcceptanceLayout);
      final CheckBox convenienceFeeCheckbox = convenienceFeeAcceptanceLayout.findViewById(R.id.convenienceFeeAcceptanceCheckbox);
      // Card and bank types show their own fee strings in both the fee row and the checkbox
      // caption.
      if (isCard() && selectedPaymentTypeHasConvenienceFee()) {
         convFeeTextView.setText(mFormObject.getConvenienceFeeString(mContext));
         convenienceFeeCheckbox.setText(String.format(mContext.getResources().getString(R.string.cost_from_convenience_fee_acceptance_text_placeholder), mFormObject.getConvenienceFeeString(mContext)));
      } else if (isAch() && selectedPaymentTypeHasConvenienceFee()) {
         convFeeTextView.setText(mFormObject.getBankConvenienceFeeString(mContext));
         convenienceFeeCheckbox.setText(String.format(mContext.getResources().getString(R.string.cost_from_convenience_fee_acceptance_text_placeholder), mFormObject.getBankConvenienceFeeString(mContext)));
      }

      // A required fee is accepted automatically: the checkbox is shown disabled and checked. If
      // the box was unchecked, checking it fires the listener, which calls back into this method;
      // the second setChecked(true) changes nothing, so the calls stop there.
      if(isConvenienceFeeRequiredForSelectedPaymentType()) {
         mFormObject.setHasAcceptedConvenienceFee(true);

         updateTotalDueAmountView();

         convenienceFeeAcceptanceLayout.setVisibility(View.VISIBLE);
         convenienceFeeCheckbox.setEnabled(false);
         convenienceFeeCheckbox.setTextColor(appearance.getSecondaryTextColor());
         convenienceFeeCheckbox.setChecked(true);
         setConvAmountItemVisibility(convFeeTextView, convenienceFeeCheckbox);
      } else if(shouldShowConvenienceFeeCheckbox()) {
         convenienceFeeCheckbox.setEnabled(true);
         convenienceFeeCheckbox.setTextColor(appearance.getPrimaryTextColor());
         convenienceFeeAcceptanceLayout.setVisibility(View.VISIBLE);
      } else {
         convenienceFeeAcceptanceLayout.setVisibility(View.GONE);
      }
   }

   /**
    * The fee amount and its caption follow the checkbox: both shown when checked, both gone
    * otherwise.
    */
   private void setConvAmountItemVisibility(TextView textViewConvAmount, CheckBox convenienceFeeCheckbox) {
      if (convenienceFeeCheckbox.isChecked()) {
         textViewConvAmount.setVisibility(View.VISIBLE);
         mPaymentContentLayout.findViewById(R.id.convenienceFeeCaptionTextView).setVisibility(View.VISIBLE);
      } else {
         textViewConvAmount.setVisibility(View.GONE);
         mPaymentContentLayout.findViewById(R.id.convenienceFeeCaptionTextView).setVisibility(View.GONE);
      }
   }

   /***
    * Shows convienace fee checkbox only if the form has convienence fee and convenience fee is not immediately required for the
    * selected payment type
    * @return whether the convenience fee checkbox should be shown
    */
   private boolean shouldShowConvenienceFeeCheckbox() {
      // Returns false whenever the form has no convenience fee.
      if(mFormObject.hasConvenienceFee()) {
         return !isConvenienceFeeRequiredForSelectedPaymentType();
      }

      return false;
   }

   /**
    * Card uses the configuration's card rule and bank uses its bank rule; any other type returns
    * false, so pay later never requires a fee.
    */
   private boolean isConvenienceFeeRequiredForSelectedPaymentType() {
      if (isCard()) {
         return mFormObject.getPaymentConfiguration().isConvenienceFeeRequired();
      } else if (isAch()) {
         return mFormObject.getPaymentConfiguration().isBankConvenienceFeeRequired();
      }

      return false;
   }

   /**
    * The form-level fee flag gates both types, so a bank fee applies only when the form also has
    * the general convenience fee. Example: a card with the flag on returns true; a bank account
    * also needs hasBankConvenienceFee.
    */
   private boolean selectedPaymentTypeHasConvenienceFee() {
      if (!mFormObject.hasConvenienceFee()) {
         return false;
      }

         if (isCard()){
            return mFormObject.hasConvenienceFee();
         } else if(isAch()){
            return mFormObject.hasBankConvenienceFee();
         }

      return false;
   }

   /**
    * A selected saved method counts as a card through mSelectedPaymentMethod. That field is
    * cleared when a generic type is chosen later, so only the current saved method counts.
    */
   private boolean isCard() {
      return mSelectedPaymentType.equals(KitUtils.PaymentType.CC)
            || mSelectedPaymentMethod != null &&
            mSelectedPaymentMethod.isCard();
   }

   /**
    * Counts a bank account when the generic ACH type is chosen or the current saved method is a
    * bank account.
    */
   private boolean isAch() {
      return mSelectedPaymentType.equals(KitUtils.PaymentType.ACH)
            || mSelectedPaymentMethod != null && mSelectedPaymentMethod.isACH();
   }

   /**
    * Always hides the fee amount and caption; the acceptance row is hidden only when the argument
    * is true.
    */
   private void hideConvenienceFeeElements(boolean hideAcceptCheckbox) {
      mPaymentContentLayout.findViewById(R.id.convenienceFeeTextView).setVisibility(View.GONE);
      mPaymentContentLayout.findViewById(R.id.convenienceFeeCaptionTextView).setVisibility(View.GONE);

      if (hideAcceptCheckbox) {
         mPaymentContentLayout.findViewById(R.id.convenienceFeeAcceptanceLayout).setVisibility(View.GONE);
      }
   }

   /**
    * Keeps the inputs wrapper in a field for later show, hide and resume calls, then styles the
    * five recurring inputs and wires them to the form object.
    */
   private void setupRecurringPaymentElements() {
      final View recurringPaymentElementsWrapper = mPaymentContentLayout.findViewById(R.id.recurringPaymentElementsWrapper);
      inputsWrapper = recurringPaymentElementsWrapper.findViewById(R.id.recurringPaymentInputsWrapper);
      TextView recurringPaymentDetailsHeader = inputsWrapper.findViewById(R.id.recurringPaymentDetailsHeader);
      recurringPaymentDetailsHeader.setTextColor(appearance.getAccentColor());

      final TextInputEditText paymentDescriptionEditText = inputsWrapper.findViewById(R.id.paymentDescriptionTextInputEditText);
      final TextInputEditText paymentFrequencyEditText = inputsWrapper.findViewById(R.id.paymentFrequencyTextInputEditText);
      final TextInputEditText paymentInstallmentsEditText = inputsWrapper.findViewById(R.id.paymentInstallmentsTextInputEditText);
      final TextInputEditText paymentStartDateEditText = inputsWrapper.findViewById(R.id.paymentStartDateTextInputEditText);
      final TextInputEditText paymentSecondStartDateEditText = inputsWrapper.findViewById(R.id.paymentSecondStartDateTextInputEditText);
      final CustomTextInputLayout paymentSecondStartDateTIL = inputsWrapper.findViewById(R.id.paymentSecondStartDateTIL);

      TextInputEditText[] editTexts = new TextInputEditText[]{
            paymentDescriptionEditText,
            paymentFrequencyEditText,
            paymentInstallmentsEditText,
            paymentStartDateEditText,
            paymentSecondStartDateEditText
      };

      for (TextInputEditText editText : editTexts) {
         setEditTextStyle(editText);
      }

      int[] layoutIds = new int[]{
            R.id.paymentDescriptionTIL,
            R.id.paymentFrequencyTIL,
            R.id.paymentInstallmentsTIL,
            R.id.paymentStartDateTIL,
            R.id.paymentSecondStartDateTIL
      };

      for (int layoutId : layoutIds) {
         TextInputLayout layout = inputsWrapper.findViewById(layoutId);
         setInputTextLayoutDefaultColor(appearance.getAccentColor(), layout);
         setInputTextLayoutFocusedColor(appearance.getAccentColor(), layout);
      }

      // The description is copied to the form on every change, so the form always holds the
      // current text.
      paymentDescriptionEditText.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            mFormObject.setRecurringPaymentDescription(s.toString());
         }

         @Override
         public void afterTextChanged(Editable s) {

         }
      });

      // Empty installments store 0 with no error. Otherwise the count is parsed and stored only
      // when the helper accepts it; when the helper rejects the text, the error is shown and 0 is
      // stored, so the form never keeps a rejected count.
      paymentInstallmentsEditText.addTextChangedListener(new TextWatcherAdapter() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            String installments = s.toString();
            if (KitUtils.isNullOrEmptyOrWhitespace(installments)) {
               mFormObject.setRecurringPaymentInstallments(0);
               SubmissionHelper.removeError(paymentInstallmentsEditText, "Must be empty or greater than 1");
               return;
            }

            if (SubmissionHelper.positiveNumberGreaterThan(1, installments)) {
               SubmissionHelper.removeError(paymentInstallmentsEditText, "Must be empty or greater than 1");

               mFormObject.setRecurringPaymentInstallments(Integer.parseInt(installments));
            } else {
               TextInputLayout layout = (TextInputLayout) paymentInstallmentsEditText.getParent().getParent();
               layout.setErrorEnabled(true);
               layout.setError("Must be empty or greater than 1");

               mFormObject.setRecurringPaymentInstallments(0);
            }
         }
      });

      // Each date field gets a tag from a string resource so onDateSet can find it again with
      // findViewWithTag; the same Calendar serves as the minimum date for both pickers.
      Calendar today = Calendar.getInstance();
      String tagStartDate = mContext.getString(R.string.recurring_payment_start_date);
      String tagSecondStartDate = mContext.getString(R.string.recurring_payment_start_date_second);
      paymentStartDateEditText.setTag(tagStartDate);
      setupDateEditText(paymentStartDateEditText, tagStartDate, today);
      paymentSecondStartDateEditText.setTag(tagSecondStartDate);
      setupDateEditText(paymentSecondStartDateEditText, tagSecondStartDate, today);

      // Focus and click both open the frequency dialog, as with the account-type field.
      paymentFrequencyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
               showFrequencyPicker(paymentFrequencyEditText, paymentSecondStartDateTIL, paymentStartDateEditText);
            }
         }
      });
      paymentFrequencyEditText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            showFrequencyPicker(paymentFrequencyEditText, paymentSecondStartDateTIL, paymentStartDateEditText);
         }
      });

      makeRecurringCheckbox = recurringPaymentElementsWrapper.findViewById(R.id.makeRecurringCheckbox);
      // A signed-in user toggles the recurring flag and inputs directly. A signed-out user who
      // checks the box is asked to sign in; cancel unchecks it, and that second callback does
      // nothing for a signed-out user.
      makeRecurringCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
               if (mUserDetailsProvider.hasLoggedInUser()) {
                  mFormObject.setMakePaymentRecurring(isChecked);
                  if (isChecked) {
                     showRecurringPaymentElements(inputsWrapper);
                  } else {
                     hideRecurringPaymentElements(inputsWrapper);
                  }
               } else {
                  // Touching outside closes the sign-in dialog without unchecking;
                  // onActivityResumed later unchecks the box if the user is still signed out.
                  if (isChecked) {
                     MaterialDialog.Builder dialogBuilder = getMaterialDialogBuilder()
                           .title(R.string.sign_in_continue)
                           .canceledOnTouchOutside(true)
                           .positiveText(R.string.sign_in)
                           .onPositive((dialog, which) -> {
                              if (mUserDetailsProvider != null) {
                                 mUserDetailsProvider.goToSignIn(false, true);
                              }
                           })
                           .negativeText(R.string.cancel)
                           .onNegative((dialog, which) -> {

                              dialog.dismiss();
                              makeRecurringCheckbox.setChecked(false);

                           });

                     dialogBuilder.show();
                  }
               }
         });
      // Starts with recurring off and the inputs hidden.
      makeRecurringCheckbox.setChecked(false);
      hideRecurringPaymentElements(inputsWrapper);
   }

   /**
    * Frequency names and ids are built from the same configured list in the same order, so the
    * dialog index picks the matching id.
    */
   private void showFrequencyPicker(final TextInputEditText paymentFrequencyEditText, final CustomTextInputLayout paymentSecondStartDateTIL, final TextInputEditText paymentStartDateEditText) {
      String[] frequencies = getAvailableRecurringOptions(mFormObject.getPaymentConfiguration().getFrequencies());
      final int[] frequencyIds = getAvailableRecurringOptionsIds(mFormObject.getPaymentConfiguration().getFrequencies());

      // The form's current frequency is preselected; an unknown frequency gives -1, which
      // preselects nothing.
      int recurringPosition = getRecurringPosition(mFormObject.getRecurringPaymentFrequency(), frequencyIds);
      MaterialDialog.Builder builder = getMaterialDialogBuilder()
            .title(R.string.recurring_payment_frequency)
            .items(frequencies)
            .canceledOnTouchOutside(false)
            .itemsCallbackSingleChoice(recurringPosition,
                  (dialog, view, which, text) -> {
                     int id = frequencyIds[which];
                     mFormObject.setRecurringPaymentFrequency(id);
                     paymentFrequencyEditText.setText(KitUtils.RecurrenceType.fromValue(id).getName());
                     // Twice a month needs a second start date, so its field is shown; for any
                     // other frequency it is hidden and the start-date error about the second date
                     // is cleared.
                     if(id == KitUtils.RecurrenceType.TWICE_A_MONTH.getmValue()){
                        paymentSecondStartDateTIL.setVisibility(View.VISIBLE);
                     } else {
                        paymentSecondStartDateTIL.setVisibility(View.GONE);
                        SubmissionHelper.removeError(paymentStartDateEditText, "Please enter a date today or later and less than 1 month before second start date");
                     }
                     return true;
                  }
            );
      builder.show();
   }

   /**
    * Linear search that returns the first index holding the value, or -1 when no entry matches.
    */
   private int getRecurringPosition(int paymentRecurringOption, int[] frequenciesIds) {
      for(int i = 0; i < frequenciesIds.length; i++) {
         if (frequenciesIds[i] == paymentRecurringOption) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Unboxes the configured frequency ids into an int array with the same order and length.
    */
   private int[] getAvailableRecurringOptionsIds(List<Integer> frequencies) {
      int[] ids = new int[frequencies.size()];
      for(int i = 0; i < frequencies.size(); i++) {
         ids[i] = frequencies.get(i);
      }

      return ids;
   }

   /**
    * Maps each id to its recurrence type name, keeping the configured order.
    */
   private String[] getAvailableRecurringOptions(List<Integer> frequencies) {
      List<String> res = new ArrayList<>();
      for(int value : frequencies) {
         KitUtils.RecurrenceType recurrenceType = KitUtils.RecurrenceType.fromValue(value);
         res.add(recurrenceType.getName());
      }

      return res.toArray(new String[0]);
   }

   /**
    * Validates both start dates after every text change and opens the date picker on focus or
    * click, starting at the field's current date.
    */
   private void setupDateEditText(final TextInputEditText editText, final String tag, Calendar minDate) {
      editText.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable s) {
            // The wrapper and both date fields are looked up again on each change, and the
            // twice-a-month check reads the form's current frequency so the second date is
            // validated only when that frequency is set.
            final View recurringPaymentElementsWrapper = mPaymentContentLayout.findViewById(R.id.recurringPaymentElementsWrapper);
            inputsWrapper = recurringPaymentElementsWrapper.findViewById(R.id.recurringPaymentInputsWrapper);

            final TextInputEditText paymentStartDateEditText = inputsWrapper.findViewById(R.id.paymentStartDateTextInputEditText);
            final TextInputEditText paymentSecondStartDateEditText = inputsWrapper.findViewById(R.id.paymentSecondStartDateTextInputEditText);

            SubmissionHelper.validateRecurringDates(paymentStartDateEditText, true, paymentSecondStartDateEditText,
                  mFormObject.getRecurringPaymentFrequency() == KitUtils.RecurrenceType.TWICE_A_MONTH.getmValue());

         }
      });

      editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
               showRecurringDatePicker(tag, getInitialDate(editText), minDate);
            }
         }
      });

      editText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            showRecurringDatePicker(tag, getInitialDate(editText), minDate);
         }
      });
   }

   /**
    * Parses the field as M/d/yyyy; empty or unparseable text leaves the calendar at now, so the
    * picker opens on today.
    */
   private Calendar getInitialDate(TextInputEditText editText) {
      Date date = KitUtils.convertStringToDate(editText.getText().toString(), "M/d/yyyy");
      Calendar today = Calendar.getInstance();
      if (date != null) {
         today.setTime(date);
      }
      return today;
   }

   /**
    * Handles the picker result; a dialog whose arguments carry no tag is ignored.
    */
   @Override
   public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
      String tag = view.getArguments().getString("EditTextViewTag");
      if (tag == null) {
         return;
      }
      TextInputEditText editText = (TextInputEditText) mPaymentContentLayout.findViewWithTag(tag);

      // The picker's month is zero-based, so 1 is added before formatting. Example: monthOfYear 0,
      // day 15 passes month 1 and day 15 to the format string.
      String dateString = mContext.getString(R.string.date_format_string, monthOfYear + 1, dayOfMonth, year);
      editText.setText(dateString);

      // The start-date tag writes the first start date; any other tag is treated as the second
      // start date.
      if (tag.equals(mContext.getString(R.string.recurring_payment_start_date))) {
         mFormObject.setRecurringPaymentStartDate(dateString);
      }else {
         mFormObject.setRecurringPaymentSecondStartDate(dateString);
      }
   }

   /**
    * The message is used as both the dialog title and the tag it is shown with; minDate blocks
    * earlier dates, and the dialog cannot be cancelled by touch and closes on pause.
    */
   private void showRecurringDatePicker(String message, Calendar today, Calendar minDate) {
      Calendar minYear = Calendar.getInstance();

      DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
            this,
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
      );

      if (minDate != null) {
         datePickerDialog.setMinDate(minDate);
      }

      datePickerDialog.setThemeDark(!appearance.isLightTheme());
      datePickerDialog.vibrate(true);
      datePickerDialog.dismissOnPause(true);
      datePickerDialog.showYearPickerFirst(true);
      datePickerDialog.setCancelable(false);
      datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
      datePickerDialog.setAccentColor(appearance.getAccentColor());
      datePickerDialog.setCancelColor(appearance.getActionColor());
      datePickerDialog.setOkColor(appearance.getActionColor());
      datePickerDialog.setTitle(message);

      // Highlights today, the same day one week earlier and the same day one week later.
      Calendar day1 = Calendar.getInstance();
      Calendar day2 = Calendar.getInstance();
      day2.add(Calendar.WEEK_OF_MONTH, -1);
      Calendar day3 = Calendar.getInstance();
      day3.add(Calendar.WEEK_OF_MONTH, 1);
      Calendar[] days = {day1, day2, day3};
      datePickerDialog.setHighlightedDays(days);

      // Requires setmShowDP to have been called; the callback is invoked without a null check.
      mShowDP.showDatePickerWithTag(datePickerDialog, message);
   }

   /**
    * Makes some changes to the UI in order to provide fields for adding the required information
    * for making a recurring payment.
    */
   private void showRecurringPaymentElements(final View view) {
      // Clearing the fields fires their watchers: the description becomes empty on the form,
      // installments become 0 and the date validation runs again.
      view.setVisibility(View.VISIBLE);

      final TextInputEditText paymentDescriptionEditText = view.findViewById(R.id.paymentDescriptionTextInputEditText);
      final TextInputEditText paymentFrequencyEditText = view.findViewById(R.id.paymentFrequencyTextInputEditText);
      final TextInputEditText paymentInstallmentsEditText = view.findViewById(R.id.paymentInstallmentsTextInputEditText);
      final TextInputEditText paymentStartDateEditText = view.findViewById(R.id.paymentStartDateTextInputEditText);
      final TextInputEditText paymentSecondStartDateEditText = view.findViewById(R.id.paymentSecondStartDateTextInputEditText);

      TextInputEditText[] editTextWrappers = new TextInputEditText[]{
            paymentDescriptionEditText,
            paymentFrequencyEditText,
            paymentInstallmentsEditText,
            paymentStartDateEditText,
            paymentSecondStartDateEditText
      };

      //clear text from each field
      for (TextInputEditText editTextWrapper : editTextWrappers) {
         editTextWrapper.setText(null);
      }
   }

   /**
    * Undo changes made by the {@link #showRecurringPaymentElements(View)} method.
    * @param view a View object that holds the elements for the recurring payment.
    */
   private void hideRecurringPaymentElements(final View view) {
      // Only the visibility changes; field text and the values already copied to the form stay.
      view.setVisibility(View.GONE);
   }

   /**
    * Updates all hashmaps in order to keep track of the each individual question amount field and properties. (such as isMultiplied etc.)
    * @param fieldObject FieldObject that is used for the keys lookup.
    * @param amount double amount obtained during field change.
    * @param isFromUser a boolean that determines if the amount given was set by the user's input.
    */
   void updateAmountsMap(FieldObject fieldObject, double amount, boolean isFromUser) {
      // Picks the user or non-user map for the field; a first-time field starts with multiplier 1
      // and value 0, so its old contribution is 0.
      HashMap<String, Double> amountsMap;
      if(isFromUser) {
         amountsMap = mAmountsFromUserMap.get(fieldObject.getTagLookupId());
      } else {
         amountsMap = mAmountsMap.get(fieldObject.getTagLookupId());
      }

      // The old contribution is value times multiplier. Example: a previous value of 5 with
      // multiplier 1 gives 5, which is taken off before the new value is added.
      double oldParamsMultiplied = 0.0;
      if (amountsMap != null) {
         oldParamsMultiplied = amountsMap.get(Constants.valueMapName) * amountsMap.get(Constants.multiplierMapName);
      } else {
         amountsMap = new HashMap<>();
         amountsMap.put(Constants.multiplierMapName, 1.0);
         amountsMap.put(Constants.valueMapName, 0.0);
      }

      // The new amount replaces the old value, and a 1.0 or 0.0 flag records whether it came from
      // the user.
      amountsMap.put(Constants.valueMapName, amount);
      amountsMap.put(Constants.amountFromUserMapName, isFromUser ? 1.0 : 0.0);

      // This will tell you which amount field to update
      KitUtils.UpdateType updateType = KitUtils.UpdateType.SelectionsAmount;

      if (isFromUser) {
         updateType = KitUtils.UpdateType.UserInputAmount;
      }
      // The field type can override which total gets updated
      switch (fieldObject.getType()) {
         case PaymentCalculated:
            amountsMap.put(Constants.multiplierMapName, fieldObject.getAmount());
            updateType = KitUtils.UpdateType.SelectionsAmount;
            break;
         case PaymentHidden:
            updateType = KitUtils.UpdateType.BaseAmount;
            break;
      }

      // Old user input amounts are subtracted right here, so only non-user amounts are subtracted below
      double oldSelectionsAmount = 0.0;
      // For user amounts the old contribution is subtracted from the fieldset or standalone user
      // total right away; for other amounts it is kept in oldSelectionsAmount and subtracted in
      // the switch below.
      if (isFromUser) {
         if (fieldObject.isFieldsetChildField()) {
            mFieldsetAmountFromUserInput -= oldParamsMultiplied;
         } else {
            mAmountDueFromUserInput -= oldParamsMultiplied;
         }
         mAmountsFromUserMap.put(fieldObject.getTagLookupId(), amountsMap);
      } else {
         mAmountsMap.put(fieldObject.getTagLookupId(), amountsMap);
         oldSelectionsAmount = oldParamsMultiplied;
      }

      // Example with a standalone selection field: the first call with 5 moves selections from 0
      // to 5; a second call with 8 gives 5 - 5 + 8 = 8.
      double multiplied = amountsMap.get(Constants.valueMapName) * amountsMap.get(Constants.multiplierMapName);
      switch (updateType) {
         case BaseAmount:
            mAmountDueFromBaseItems = mAmountDueFromBaseItems - oldSelectionsAmount + multiplied;
            break;
         case UserInputAmount:
            if (fieldObject.isFieldsetChildField()) {
               mFieldsetAmountFromUserInput = mFieldsetAmountFromUserInput + multiplied;
            } else {
               mAmountDueFromUserInput = mAmountDueFromUserInput + multiplied;
            }
            break;
         case SelectionsAmount:
            if (fieldObject.isFieldsetChildField()) {
               mFieldsetAmountFromSelections = mFieldsetAmountFromSelections - oldSelectionsAmount + multiplied;
            } else {
               mAmountDueFromSelections = mAmountDueFromSelections - oldSelectionsAmount + multiplied;
            }
            break;
      }
      // Every amount change refreshes the total, the additional-items amount and each fieldset
      // subtotal.
      updateTotalDueAmountView();
      updateAdditionalItemsAmountView();

      updateFieldsetSubtotalViews();
   }

   /**
    * For each answered fieldset, sums the fieldset row's own amount (keyed answerId:fieldId) plus
    * every child's selection and user amounts, then writes that sum to the header and the footer
    * rows.
    */
   private void updateFieldsetSubtotalViews() {
      List<FieldObject> fields = mFormObject.getFields();
      for (FieldObject field : fields) {
         if (!field.isFieldset() || field.getFieldsetFieldObjectAnswers().size() <= 0) {
            continue;
         }

         for (Pair<String, List<FieldObject>> pair : field.getFieldsetFieldObjectAnswers()) {
            String answerId = pair.first;
            String lookup = answerId + ":" + field.getId();

            double fieldsetTotalAmount = 0;
            if (mAmountsMap.containsKey(lookup)) {
               HashMap<String, Double> amountsMap = mAmountsMap.get(lookup);
               fieldsetTotalAmount += amountsMap != null ? amountsMap.get(Constants.valueMapName) * amountsMap.get(Constants.multiplierMapName) : 0;
            }

            for (FieldObject childField : pair.second) {
               if (mAmountsMap.containsKey(childField.getTagLookupId())) {
                  HashMap<String, Double> amountsMap = mAmountsMap.get(childField.getTagLookupId());
                  fieldsetTotalAmount += amountsMap != null ? amountsMap.get(Constants.valueMapName) * amountsMap.get(Constants.multiplierMapName): 0.0;
               }
               if (mAmountsFromUserMap.containsKey(childField.getTagLookupId())) {
                  HashMap<String, Double> amountsMap = mAmountsFromUserMap.get(childField.getTagLookupId());
                  fieldsetTotalAmount += amountsMap != null ? amountsMap.get(Constants.valueMapName) * amountsMap.get(Constants.multiplierMapName): 0.0;
               }
            }
            // Header views are found in the form content by the answer's HEADER tag; answers
            // without a header view are skipped.
            View headerView = mContentLayout.findViewWithTag(FieldObject.getTagLookupIdFromParts(answerId, "HEADER"));
            if(headerView == null){
               continue;
            }
            TextView headerView1 = headerView.findViewById(R.id.sectionHeaderTextView);
            TextView headerView2 = headerView.findViewById(R.id.sectionHeaderAmount);
            View footerView2 = mPaymentContentLayout.findViewWithTag(FieldObject.getTagLookupIdFromParts(answerId, "BOTTOM_AMOUNT"));
            View footerView1 = mPaymentContentLayout.findViewWithTag(FieldObject.getTagLookupIdFromParts(answerId, "BOTTOM_NAME"));

            // Formatted with the US locale; a sum of zero or less hides the header amount and both
            // footer rows.
            String totalAmountText = String.format(Locale.US, mContext.getString(R.string.payment_hidden_format_string), fieldsetTotalAmount);
            headerView2.setText(totalAmountText);
            if(fieldsetTotalAmount>0.0) {
               headerView2.setVisibility(View.VISIBLE);
            } else{
               headerView2.setVisibility(View.GONE);
               if (footerView2 != null) {
                  footerView2.setVisibility(View.GONE);
               }

            }
            if (footerView2 != null) {
               TextView footerAmount = footerView2.findViewById(R.id.fieldsetPersonAmount);
               // The footer title copies the header's text so each person's subtotal is labelled
               // like its section.
               TextView footerTitle = footerView1.findViewById(R.id.fieldsetPersonTitle);
               footerAmount.setText(totalAmountText);
               footerTitle.setText(headerView1.getText().toString());
               if(fieldsetTotalAmount>0.0) {
                  footerView2.setVisibility(View.VISIBLE);
                  footerView1.setVisibility(View.VISIBLE);
               } else {
                  footerView2.setVisibility(View.GONE);
                  footerView1.setVisibility(View.GONE);
               }

            }
         }
      }
      checkPersonFieldsetVisibility();
   }

   /**
    * Counts visible children of the person name container and shows the top separator only when at
    * least one is visible; each pass looks the container up by id from the whole person layout.
    */
   private void checkPersonFieldsetVisibility() {
      LinearLayout fieldsetPersonElementsLayout = mPaymentContentLayout.findViewById(R.id.fieldsetPersonElementsLayout);

      int fieldsetCount = 0;
      for(int x = 0; x < fieldsetPersonElementsLayout.getChildCount(); x++) {
         int itemCount = 0;
         LinearLayout fieldsetPersonNameContainer = fieldsetPersonElementsLayout.findViewById(R.id.fieldsetPersonNameContainer);

         if(fieldsetPersonNameContainer == null) {
            continue;
         }

         for(int i = 0; i < fieldsetPersonNameContainer.getChildCount(); i++) {
            View c = fieldsetPersonNameContainer.getChildAt(i);
            if(c.getVisibility() == View.VISIBLE) {
               itemCount++;
            }
         }

         fieldsetCount += itemCount;
      }

      View topLine = mPaymentContentLayout.findViewById(R.id.fieldsetPersonTopSeparator);
      if(fieldsetCount > 0) {
         topLine.setVisibility(View.VISIBLE);
      } else {
         topLine.setVisibility(View.GONE);
      }
   }

   /**
    * Updates payments objects, values and views whenever an amount changes
    */
   private void updateTotalDueAmountView() {
      // Discount applies only to base, selection and fieldset selection amounts; user input is
      // added after it and the fee is taken on the result. Example: base 10, selections 5 and
      // fieldset 5 give 20; a 2 discount leaves 18; user input 3 gives 21; if the form's fee for
      // 21 were 1, the total is 22.
      mFinalAmount = mAmountDueFromBaseItems + mAmountDueFromSelections + mFieldsetAmountFromSelections;

      if(mFormObject.hasUsedDiscountCode()) {
         double discountedValue = mFormObject.getDiscountValueForAmount(mFinalAmount);

         TextView discountedAmountTextView = mPaymentContentLayout.findViewById(R.id.discountedAmountTextView);
         // The discount label shows the amount taken off, computed from the pre-discount base.
         String discountedAmountString = mContext.getString(R.string.discount_value_format_string, discountedValue);
         discountedAmountTextView.setText(discountedAmountString);

         mFinalAmount -= discountedValue;
      }

      mFinalAmount = mFinalAmount + mAmountDueFromUserInput + mFieldsetAmountFromUserInput;
      // Card fees and bank fees are computed by the form on the running total; pay later adds
      // nothing.
      if (shouldAddConvienceFee()) {
         if (isCard()) {
            mFinalAmount += mFormObject.getConvenienceFeeForAmount(mFinalAmount);
         } else if (isAch()) {
            mFinalAmount += mFormObject.getBankConvenienceFeeForAmount(mFinalAmount);
         }
      }

      String totalAmountString = String.format(Locale.US, mContext.getString(R.string.total_amount_format_string), mFinalAmount);
      TextView totalAmountTextView = mPaymentContentLayout.findViewById(R.id.totalAmountTextView);
      totalAmountTextView.setText(totalAmountString);

      // The whole payment container follows the new total, so it appears only once something is
      // owed.
      setPaymentContentLayoutVisibility();
   }

   /**
    * A fee is added only when the form records acceptance and the current type carries a fee.
    */
   private boolean shouldAddConvienceFee() {
      return mFormObject.hasAcceptedConvenienceFee() && mSelectedPaymentType != null && selectedPaymentTypeHasConvenienceFee();
   }

   /**
    * A total of zero or below hides the payment container, including after a discount brings it
    * down to zero.
    */
   private void setPaymentContentLayoutVisibility() {
      if(mFinalAmount > 0.0) {
         mPaymentContentLayout.setVisibility(View.VISIBLE);
      }else{
         mPaymentContentLayout.setVisibility(View.GONE);
      }
   }


   /**
    * Updates the UI in order to provide the user with information about the total amount for the additional items.
    */
   private void updateAdditionalItemsAmountView() {
      // The additional-items amount is selections plus user input outside fieldsets; base and
      // fieldset amounts are not included.
      String amountString = String.format(Locale.US, mContext.getString(R.string.payment_hidden_format_string), mAmountDueFromSelections + mAmountDueFromUserInput);
      TextView amountTextView = mPaymentContentLayout.findViewById(R.id.amountFromAdditionalItemsTextView);
      amountTextView.setText(amountString);

      // The base row is hidden when the base total is not positive or its text reads $0.00; the
      // whole info block is hidden when base, selections and user input sum to zero or less.
      if(mAmountDueFromSelections + mAmountDueFromUserInput + mAmountDueFromBaseItems > 0) {
         mPaymentContentLayout.findViewById(R.id.baseAmountInfoElementsLayout).setVisibility(View.VISIBLE);
         if(!(mAmountDueFromBaseItems>0) || ((TextView)mPaymentContentLayout.findViewById(R.id.baseAmountTextView)).getText().toString().equals("$0.00")) {
            mPaymentContentLayout.findViewById(R.id.baseAmountTextView).setVisibility(View.GONE);
            mPaymentContentLayout.findViewById(R.id.baseAmountTitleTextView).setVisibility(View.GONE);
         } else {
            mPaymentContentLayout.findViewById(R.id.baseAmountTextView).setVisibility(View.VISIBLE);
            mPaymentContentLayout.findViewById(R.id.baseAmountTitleTextView).setVisibility(View.VISIBLE);
         }
      } else {
         mPaymentContentLayout.findViewById(R.id.baseAmountInfoElementsLayout).setVisibility(View.GONE);
      }
   }


   /**
    * Ensures the correct style is used for the selected theme.
    */
   private void setupViewsForTheme() {
      ((TextView) mPaymentContentLayout.findViewById(R.id.amountFromAdditionalItemsTextView)).setTextColor(appearance.getTextColor());
      ((TextView) mPaymentContentLayout.findViewById(R.id.discountedAmountTextView)).setTextColor(appearance.getTextColor());
      ((TextView) mPaymentContentLayout.findViewById(R.id.convenienceFeeTextView)).setTextColor(appearance.getTextColor());

      ((LinearLayout) mPaymentContentLayout.findViewById(R.id.totalAmountTextViewsWrapper)).setBackgroundColor(appearance.getSecondaryButtonBackgroundColor());
      ((TextView) mPaymentContentLayout.findViewById(R.id.totalAmountTextView)).setTextColor(appearance.getTextColor());
      ((TextView) mPaymentContentLayout.findViewById(R.id.totalAmountTextViewCaption)).setTextColor(appearance.getTextColor());

      // Runs after theming so the container starts hidden while the total is still zero.
      setPaymentContentLayoutVisibility();
   }

   /**
    * Checks sign-in state after returning to the screen: a signed-out user has recurring unchecked
    * and hidden. A signed-in user with recurring checked gets saved methods loaded, the payment
    * dialog rebuilt and the recurring inputs shown again, which clears them.
    */
   @Override
   public void onActivityResumed() {
      if(makeRecurringCheckbox == null) {
         return;
      }

      if (!mUserDetailsProvider.hasLoggedInUser()) {
         makeRecurringCheckbox.setChecked(false);
         if (inputsWrapper != null) {
            hideRecurringPaymentElements(inputsWrapper);
         }
      } else {
         if (makeRecurringCheckbox.isChecked()) {
            if (inputsWrapper != null) {
               setSavedPaymentDetails(mUserDetailsProvider.getSavedPaymentDetails());
               setupPaymentDetails();
               mFormObject.setMakePaymentRecurring(true);
               showRecurringPaymentElements(inputsWrapper);
            }
         }
      }
   }
}
