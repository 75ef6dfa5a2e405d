/*
 * Binds a gift list row: an ImageView and three TextViews under a LinearLayout root. inflate
 * creates the row, optionally adds it to a parent, and hands it to bind. bind finds the four
 * children by id in field order and builds the binding only if all of them exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first one missing. All
 * references are final, so a binding stays tied to the one row view it was built from.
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

public final class GiftListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardIconImageView;

  @NonNull
  public final TextView fundTitleTextView;

  @NonNull
  public final TextView subscriptionTypeTextView;

  @NonNull
  public final TextView valueTextView;

  private GiftListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIconImageView,
      @NonNull TextView fundTitleTextView, @NonNull TextView subscriptionTypeTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.cardIconImageView = cardIconImageView;
    this.fundTitleTextView = fundTitleTextView;
    this.subscriptionTypeTextView = subscriptionTypeTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching happens through addView below, so the returned view
    // is the row itself rather than the parent.
    View root = inflater.inflate(R.layout.gift_list_item, parent, false);
    // A true flag with a null parent throws a NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast runs only after all four lookups succeed, so a wrong
   * root type shows up as ClassCastException.
   */
  @NonNull
  public static GiftListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If subscriptionTypeTextView is absent, the first two lookups succeed, id is left at
      // R.id.subscriptionTypeTextView, and valueTextView is never searched.
      id = R.id.cardIconImageView;
      ImageView cardIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardIconImageView == null) {
        break missingId;
      }

      id = R.id.fundTitleTextView;
      TextView fundTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fundTitleTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionTypeTextView;
      TextView subscriptionTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypeTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new GiftListItemBinding((LinearLayout) rootView, cardIconImageView, fundTitleTextView,
          subscriptionTypeTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
