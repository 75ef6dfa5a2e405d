/*
 * Holds typed references to the inputs of the fms_payment_method_details_layout tree. These are
 * text inputs, two CardView wrappers with a header TextView each, a CardForm and a
 * SupportedCardTypesView from the Braintree card form library, and a button. inflate builds the
 * tree, and bind resolves 27 child views by id in a fixed sequence, then takes the 28th field,
 * paymentMethodsWrapper, from the root. Any absent id stops binding with an exception. A caller
 * therefore gets either a fully populated object or nothing, and can use every public field
 * without null checks.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braintreepayments.cardform.view.CardForm;
import com.braintreepayments.cardform.view.SupportedCardTypesView;
import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.genesisapp.R;

public final class FmsPaymentMethodDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and is set once by the private constructor. Callers reach the views
   * directly through these fields rather than through getters.
   */
  @NonNull
  public final TextInputEditText accountHolderAddressTextInputEditText;

  @NonNull
  public final TextInputEditText accountHolderEmailAddressTextInputEditText;

  @NonNull
  public final TextInputEditText accountHolderNameTextInputEditText;

  @NonNull
  public final TextInputEditText accountHolderZipCodeTextInputEditText;

  /**
   * accountNumberTIL and accountNumberTextInputEditText are found by two separate lookups, so this
   * class does not tie the edit text to the layout. The same holds for the other TIL and edit-text
   * pairs.
   */
  @NonNull
  public final CustomTextInputLayout accountNumberTIL;

  @NonNull
  public final TextInputEditText accountNumberTextInputEditText;

  @NonNull
  public final CustomTextInputLayout accountTypeTIL;

  @NonNull
  public final TextInputEditText accountTypeTextInputEditText;

  @NonNull
  public final TextView achDetailsHeader;

  @NonNull
  public final CustomTextInputLayout addressTIL;

  /**
   * The layout ids for cardForm and supportedCardsView are card_form and supported_cards_view. A
   * search of the layout for these field names will not find them.
   */
  @NonNull
  public final CardForm cardForm;

  @NonNull
  public final CustomTextInputLayout cardholderAddressTIL;

  @NonNull
  public final TextInputEditText cardholderAddressTextInputEditText;

  @NonNull
  public final CustomTextInputLayout cardholderEmailAddressTIL;

  @NonNull
  public final TextInputEditText cardholderEmailAddressTextInputEditText;

  @NonNull
  public final CustomTextInputLayout cardholderNameTIL;

  @NonNull
  public final TextInputEditText cardholderNameTextInputEditText;

  @NonNull
  public final TextView ccDetailsHeader;

  @NonNull
  public final CustomTextInputLayout emailAddressTIL;

  @NonNull
  public final CustomTextInputLayout holderNameTIL;

  /**
   * Both CardViews are found below the root. The root itself is exposed as paymentMethodsWrapper.
   */
  @NonNull
  public final CardView paymentByACHLayoutWrapper;

  @NonNull
  public final CardView paymentByCCLayoutWrapper;

  /**
   * This is the same instance as rootView, exposed under its own layout name.
   */
  @NonNull
  public final LinearLayout paymentMethodsWrapper;

  @NonNull
  public final CustomTextInputLayout routingNumberTIL;

  @NonNull
  public final TextInputEditText routingNumberTextInputEditText;

  @NonNull
  public final Button selectPaymentMethodButton;

  @NonNull
  public final SupportedCardTypesView supportedCardsView;

  @NonNull
  public final CustomTextInputLayout zipCodeTIL;

  /**
   * The arguments follow field declaration order. There are ten TextInputEditText and ten
   * CustomTextInputLayout parameters, so swapping two of the same type would still compile but
   * bind the wrong view.
   */
  private FmsPaymentMethodDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText accountHolderAddressTextInputEditText,
      @NonNull TextInputEditText accountHolderEmailAddressTextInputEditText,
      @NonNull TextInputEditText accountHolderNameTextInputEditText,
      @NonNull TextInputEditText accountHolderZipCodeTextInputEditText,
      @NonNull CustomTextInputLayout accountNumberTIL,
      @NonNull TextInputEditText accountNumberTextInputEditText,
      @NonNull CustomTextInputLayout accountTypeTIL,
      @NonNull TextInputEditText accountTypeTextInputEditText, @NonNull TextView achDetailsHeader,
      @NonNull CustomTextInputLayout addressTIL, @NonNull CardForm cardForm,
      @NonNull CustomTextInputLayout cardholderAddressTIL,
      @NonNull TextInputEditText cardholderAddressTextInputEditText,
      @NonNull CustomTextInputLayout cardholderEmailAddressTIL,
      @NonNull TextInputEditText cardholderEmailAddressTextInputEditText,
      @NonNull CustomTextInputLayout cardholderNameTIL,
      @NonNull TextInputEditText cardholderNameTextInputEditText, @NonNull TextView ccDetailsHeader,
      @NonNull CustomTextInputLayout emailAddressTIL,
      @NonNull CustomTextInputLayout holderNameTIL,
      @NonNull CardView paymentByACHLayoutWrapper, @NonNull CardView paymentByCCLayoutWrapper,
      @NonNull LinearLayout paymentMethodsWrapper,
      @NonNull CustomTextInputLayout routingNumberTIL,
      @NonNull TextInputEditText routingNumberTextInputEditText,
      @NonNull Button selectPaymentMethodButton, @NonNull SupportedCardTypesView supportedCardsView,
      @NonNull CustomTextInputLayout zipCodeTIL) {
    this.rootView = rootView;
    this.accountHolderAddressTextInputEditText = accountHolderAddressTextInputEditText;
    this.accountHolderEmailAddressTextInputEditText = accountHolderEmailAddressTextInputEditText;
    this.accountHolderNameTextInputEditText = accountHolderNameTextInputEditText;
    this.accountHolderZipCodeTextInputEditText = accountHolderZipCodeTextInputEditText;
    this.accountNumberTIL = accountNumberTIL;
    this.accountNumberTextInputEditText = accountNumberTextInputEditText;
    this.accountTypeTIL = accountTypeTIL;
    this.accountTypeTextInputEditText = accountTypeTextInputEditText;
    this.achDetailsHeader = achDetailsHeader;
    this.addressTIL = addressTIL;
    this.cardForm = cardForm;
    this.cardholderAddressTIL = cardholderAddressTIL;
    this.cardholderAddressTextInputEditText = cardholderAddressTextInputEditText;
    this.cardholderEmailAddressTIL = cardholderEmailAddressTIL;
    this.cardholderEmailAddressTextInputEditText = cardholderEmailAddressTextInputEditText;
    this.cardholderNameTIL = cardholderNameTIL;
    this.cardholderNameTextInputEditText = cardholderNameTextInputEditText;
    this.ccDetailsHeader = ccDetailsHeader;
    this.emailAddressTIL = emailAddressTIL;
    this.holderNameTIL = holderNameTIL;
    this.paymentByACHLayoutWrapper = paymentByACHLayoutWrapper;
    this.paymentByCCLayoutWrapper = paymentByCCLayoutWrapper;
    this.paymentMethodsWrapper = paymentMethodsWrapper;
    this.routingNumberTIL = routingNumberTIL;
    this.routingNumberTextInputEditText = routingNumberTextInputEditText;
    this.selectPaymentMethodButton = selectPaymentMethodButton;
    this.supportedCardsView = supportedCardsView;
    this.zipCodeTIL = zipCodeTIL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsPaymentMethodDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsPaymentMethodDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so the root still gets layout params from it
    // while attaching is done separately. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fms_payment_method_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsPaymentMethodDetailsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, not layout order. When several ids are absent, only the first
    // one in this sequence is reported.
    missingId: {
      // findChildViewById searches only the subtrees of rootView's children, so an id set on the
      // root itself would return null. The declared type is not checked by the lookup; a view of
      // another class under this id fails with ClassCastException at the assignment.
      id = R.id.accountHolderAddressTextInputEditText;
      TextInputEditText accountHolderAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.accountHolderEmailAddressTextInputEditText;
      TextInputEditText accountHolderEmailAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderEmailAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.accountHolderNameTextInputEditText;
      TextInputEditText accountHolderNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.accountHolderZipCodeTextInputEditText;
      TextInputEditText accountHolderZipCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderZipCodeTextInputEditText == null) {
        break missingId;
      }

      // Each TIL is required on its own. Deleting it from the layout makes bind throw even when
      // its edit text remains.
      id = R.id.accountNumberTIL;
      CustomTextInputLayout accountNumberTIL = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTIL == null) {
        break missingId;
      }

      id = R.id.accountNumberTextInputEditText;
      TextInputEditText accountNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.accountTypeTIL;
      CustomTextInputLayout accountTypeTIL = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeTIL == null) {
        break missingId;
      }

      id = R.id.accountTypeTextInputEditText;
      TextInputEditText accountTypeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.achDetailsHeader;
      TextView achDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (achDetailsHeader == null) {
        break missingId;
      }

      id = R.id.addressTIL;
      CustomTextInputLayout addressTIL = ViewBindings.findChildViewById(rootView, id);
      if (addressTIL == null) {
        break missingId;
      }

      // The id here is card_form, not the camel-case field name. Renaming it in the layout changes
      // which id bind expects.
      id = R.id.card_form;
      CardForm cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.cardholderAddressTIL;
      CustomTextInputLayout cardholderAddressTIL = ViewBindings.findChildViewById(rootView, id);
      if (cardholderAddressTIL == null) {
        break missingId;
      }

      id = R.id.cardholderAddressTextInputEditText;
      TextInputEditText cardholderAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardholderAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.cardholderEmailAddressTIL;
      CustomTextInputLayout cardholderEmailAddressTIL = ViewBindings.findChildViewById(rootView, id);
      if (cardholderEmailAddressTIL == null) {
        break missingId;
      }

      id = R.id.cardholderEmailAddressTextInputEditText;
      TextInputEditText cardholderEmailAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardholderEmailAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.cardholderNameTIL;
      CustomTextInputLayout cardholderNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (cardholderNameTIL == null) {
        break missingId;
      }

      id = R.id.cardholderNameTextInputEditText;
      TextInputEditText cardholderNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardholderNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.ccDetailsHeader;
      TextView ccDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (ccDetailsHeader == null) {
        break missingId;
      }

      id = R.id.emailAddressTIL;
      CustomTextInputLayout emailAddressTIL = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressTIL == null) {
        break missingId;
      }

      id = R.id.holderNameTIL;
      CustomTextInputLayout holderNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (holderNameTIL == null) {
        break missingId;
      }

      // Each wrapper is required even if a caller only ever shows one of them. Removing either
      // CardView from the layout makes every bind call throw.
      id = R.id.paymentByACHLayoutWrapper;
      CardView paymentByACHLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentByACHLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.paymentByCCLayoutWrapper;
      CardView paymentByCCLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentByCCLayoutWrapper == null) {
        break missingId;
      }

      // This is not a lookup, so id keeps its last value. If the root is not a LinearLayout,
      // ClassCastException is thrown here, before the remaining five lookups run, so no
      // missing-view message is produced for them.
      LinearLayout paymentMethodsWrapper = (LinearLayout) rootView;

      id = R.id.routingNumberTIL;
      CustomTextInputLayout routingNumberTIL = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberTIL == null) {
        break missingId;
      }

      id = R.id.routingNumberTextInputEditText;
      TextInputEditText routingNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.selectPaymentMethodButton;
      Button selectPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodButton == null) {
        break missingId;
      }

      // The id used is supported_cards_view, which differs from the field name.
      id = R.id.supported_cards_view;
      SupportedCardTypesView supportedCardsView = ViewBindings.findChildViewById(rootView, id);
      if (supportedCardsView == null) {
        break missingId;
      }

      id = R.id.zipCodeTIL;
      CustomTextInputLayout zipCodeTIL = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTIL == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root returned by getRoot and once as
      // paymentMethodsWrapper.
      return new FmsPaymentMethodDetailsLayoutBinding((LinearLayout) rootView,
          accountHolderAddressTextInputEditText, accountHolderEmailAddressTextInputEditText,
          accountHolderNameTextInputEditText, accountHolderZipCodeTextInputEditText,
          accountNumberTIL, accountNumberTextInputEditText, accountTypeTIL,
          accountTypeTextInputEditText, achDetailsHeader, addressTIL, cardForm, cardholderAddressTIL,
          cardholderAddressTextInputEditText, cardholderEmailAddressTIL,
          cardholderEmailAddressTextInputEditText, cardholderNameTIL,
          cardholderNameTextInputEditText, ccDetailsHeader, emailAddressTIL, holderNameTIL,
          paymentByACHLayoutWrapper, paymentByCCLayoutWrapper, paymentMethodsWrapper,
          routingNumberTIL, routingNumberTextInputEditText, selectPaymentMethodButton,
          supportedCardsView, zipCodeTIL);
    }
    // getResourceName returns the full package:type/entry name. An absent routing number edit text
    // gives a message ending in id/routingNumberTextInputEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
