/*
 * Wraps the payment_method_list_item layout under a LinearLayout root, giving typed access to an
 * account number text view, a card icon image view and an expiration date text view. inflate
 * creates the layout and passes the root to bind. bind finds the three children by ID in order and
 * returns the binding, or throws naming the first missing one.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class PaymentMethodListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no text on the view; it only holds the reference.
   */
  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final ImageView cardIconImageView;

  @NonNull
  public final TextView expirationDateTextView;

  private PaymentMethodListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNumberTextView, @NonNull ImageView cardIconImageView,
      @NonNull TextView expirationDateTextView) {
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.cardIconImageView = cardIconImageView;
    this.expirationDateTextView = expirationDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is returned and bound. The parent
    // only supplies layout parameters, and attaching happens next only if requested.
    View root = inflater.inflate(R.layout.payment_method_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If the card icon is missing, the account number lookup has already succeeded but is
    // discarded, and the thrown message names cardIconImageView's ID.
    missingId: {
      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardIconImageView;
      ImageView cardIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardIconImageView == null) {
        break missingId;
      }

      id = R.id.expirationDateTextView;
      TextView expirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTextView == null) {
        break missingId;
      }

      // The fields are assigned once here and are final, so a binding always refers to the same
      // views it was built with.
      return new PaymentMethodListItemBinding((LinearLayout) rootView, accountNumberTextView,
          cardIconImageView, expirationDateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
