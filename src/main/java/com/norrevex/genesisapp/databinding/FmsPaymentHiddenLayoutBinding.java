/*
 * Turns the fms_payment_hidden_layout view tree into typed references. Either inflate overload
 * builds the tree and passes it to bind, which finds two TextViews by id and wraps them with the
 * root. bind throws rather than return a partial object, so every field of a returned instance
 * points at a live view.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsPaymentHiddenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldNameTextView;

  @NonNull
  public final TextView paymentAmountTextView;

  @NonNull
  public final LinearLayout paymentHiddenWrapper;

  private FmsPaymentHiddenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldNameTextView, @NonNull TextView paymentAmountTextView,
      @NonNull LinearLayout paymentHiddenWrapper) {
    this.rootView = rootView;
    this.fieldNameTextView = fieldNameTextView;
    this.paymentAmountTextView = paymentAmountTextView;
    // paymentHiddenWrapper and rootView are the same object, because bind passes the root for
    // both.
    this.paymentHiddenWrapper = paymentHiddenWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsPaymentHiddenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsPaymentHiddenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build the root's
    // layout params from it; attaching happens below instead. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fms_payment_hidden_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsPaymentHiddenLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fieldNameTextView;
      TextView fieldNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fieldNameTextView == null) {
        break missingId;
      }

      id = R.id.paymentAmountTextView;
      TextView paymentAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountTextView == null) {
        break missingId;
      }

      // This id belongs to the root itself, and findChildViewById searches only below the root, so
      // the root is cast instead of looked up. A non-LinearLayout root throws ClassCastException
      // here.
      LinearLayout paymentHiddenWrapper = (LinearLayout) rootView;

      return new FmsPaymentHiddenLayoutBinding((LinearLayout) rootView, fieldNameTextView,
          paymentAmountTextView, paymentHiddenWrapper);
    }
    // id still holds the last id tried. If only paymentAmountTextView is absent, the message ends
    // in id/paymentAmountTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
