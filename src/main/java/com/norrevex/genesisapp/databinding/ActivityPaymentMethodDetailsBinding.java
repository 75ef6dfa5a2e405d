/*
 * Holds the fifteen public fields of the activity_payment_method_details layout. These include
 * account-number and routing inputs, expiration month and year spinners, scan, expiration and
 * submit buttons, and a nested binding for an included toolbar. Both inflate overloads end in
 * bind, which resolves every child in a fixed order and builds the toolbar binding from the view
 * found under its id. bind either returns an instance with no null fields or throws naming the
 * first view it could not find. Callers then read the public fields directly.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityPaymentMethodDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNumberLabel;

  @NonNull
  public final Button btnPaymentMethodExpiration;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final RelativeLayout buttonsWrapper;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView headerTextView;

  /**
   * This field is not looked up by id: bind assigns the root view itself here, so this field and
   * getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout methodDetailsCoordinatorLayout;

  @NonNull
  public final Spinner spinExpMonth;

  @NonNull
  public final Spinner spinExpYear;

  @NonNull
  public final Button submitButton;

  /**
   * This holds a binding over the included toolbar's own views rather than a view. bind builds it
   * from the view found under R.id.toolbarLayoutWrapper.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayoutWrapper;

  @NonNull
  public final EditText txtAccountNumber;

  @NonNull
  public final EditText txtRouting;

  @NonNull
  public final GridLayout viewExpiration;

  @NonNull
  public final LinearLayout viewRouting;

  private ActivityPaymentMethodDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountNumberLabel, @NonNull Button btnPaymentMethodExpiration,
      @NonNull Button btnScan, @NonNull RelativeLayout buttonsWrapper,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView headerTextView,
      @NonNull RelativeLayout methodDetailsCoordinatorLayout, @NonNull Spinner spinExpMonth,
      @NonNull Spinner spinExpYear, @NonNull Button submitButton,
      @NonNull ToolbarLayoutBinding toolbarLayoutWrapper, @NonNull EditText txtAccountNumber,
      @NonNull EditText txtRouting, @NonNull GridLayout viewExpiration,
      @NonNull LinearLayout viewRouting) {
    this.rootView = rootView;
    this.accountNumberLabel = accountNumberLabel;
    this.btnPaymentMethodExpiration = btnPaymentMethodExpiration;
    this.btnScan = btnScan;
    this.buttonsWrapper = buttonsWrapper;
    this.contentScrollView = contentScrollView;
    this.headerTextView = headerTextView;
    this.methodDetailsCoordinatorLayout = methodDetailsCoordinatorLayout;
    this.spinExpMonth = spinExpMonth;
    this.spinExpYear = spinExpYear;
    this.submitButton = submitButton;
    this.toolbarLayoutWrapper = toolbarLayoutWrapper;
    this.txtAccountNumber = txtAccountNumber;
    this.txtRouting = txtRouting;
    this.viewExpiration = viewExpiration;
    this.viewRouting = viewRouting;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only supplies layout params. addView attaches
    // afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_method_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it in the error.
    int id;
    // Lookups run in this order and stop at the first miss, so when several views are absent the
    // error names the earliest one. For example, with btnScan and txtRouting both missing, id is
    // R.id.btnScan when the block exits.
    missingId: {
      id = R.id.account_number_label;
      TextView accountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLabel == null) {
        break missingId;
      }

      id = R.id.btnPaymentMethodExpiration;
      Button btnPaymentMethodExpiration = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMethodExpiration == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.buttonsWrapper;
      RelativeLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // The root is taken as is rather than searched for, so this step cannot break out of the
      // block and leaves id unchanged. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout methodDetailsCoordinatorLayout = (RelativeLayout) rootView;

      id = R.id.spinExpMonth;
      Spinner spinExpMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinExpMonth == null) {
        break missingId;
      }

      id = R.id.spinExpYear;
      Spinner spinExpYear = ViewBindings.findChildViewById(rootView, id);
      if (spinExpYear == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutWrapper;
      // This is fetched as a plain View because only the nested binding's bind consumes it.
      View toolbarLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutWrapper == null) {
        break missingId;
      }
      // This call runs only after the wrapper view is confirmed present. Any exception thrown
      // inside the nested bind propagates from here, not through this method's missing-view
      // message.
      ToolbarLayoutBinding binding_toolbarLayoutWrapper = ToolbarLayoutBinding.bind(toolbarLayoutWrapper);

      id = R.id.txtAccountNumber;
      EditText txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtRouting;
      EditText txtRouting = ViewBindings.findChildViewById(rootView, id);
      if (txtRouting == null) {
        break missingId;
      }

      id = R.id.viewExpiration;
      GridLayout viewExpiration = ViewBindings.findChildViewById(rootView, id);
      if (viewExpiration == null) {
        break missingId;
      }

      id = R.id.viewRouting;
      LinearLayout viewRouting = ViewBindings.findChildViewById(rootView, id);
      if (viewRouting == null) {
        break missingId;
      }

      // This line is reached only when every lookup has succeeded. The root is passed both as the
      // root view and, through methodDetailsCoordinatorLayout, as a public field.
      return new ActivityPaymentMethodDetailsBinding((RelativeLayout) rootView, accountNumberLabel,
          btnPaymentMethodExpiration, btnScan, buttonsWrapper, contentScrollView, headerTextView,
          methodDetailsCoordinatorLayout, spinExpMonth, spinExpYear, submitButton,
          binding_toolbarLayoutWrapper, txtAccountNumber, txtRouting, viewExpiration, viewRouting);
    }
    // Turns the id of the first missing view into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
