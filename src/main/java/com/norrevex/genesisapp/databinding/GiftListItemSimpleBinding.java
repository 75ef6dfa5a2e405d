/*
 * Follows the same binding flow as the full gift row, but for a layout with three TextViews and no
 * icon. inflate produces the LinearLayout root and calls bind, which resolves fundTitleTextView,
 * subscriptionTypeTextView and valueTextView by id in that order. Success yields a binding holding
 * the root and those three views. The first failed lookup ends the search and is reported as a
 * NullPointerException with that view's resource name.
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

/**
 * The three text fields carry the same names as in GiftListItemBinding, so code that fills the
 * title, subscription type and value reads the same field names on either type.
 */
public final class GiftListItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fundTitleTextView;

  @NonNull
  public final TextView subscriptionTypeTextView;

  @NonNull
  public final TextView valueTextView;

  private GiftListItemSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fundTitleTextView, @NonNull TextView subscriptionTypeTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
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
  public static GiftListItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated row rather than the parent because attachToRoot is false; a
    // given parent only supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.gift_list_item_simple, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and only after the three lookups
   * pass.
   */
  @NonNull
  public static GiftListItemSimpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because id is assigned before each lookup, a layout missing only valueTextView leaves id
      // at R.id.valueTextView at the break, and the message names that view.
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

      return new GiftListItemSimpleBinding((LinearLayout) rootView, fundTitleTextView,
          subscriptionTypeTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
