/*
 * Inflates and binds a list row whose RelativeLayout root holds an amount text, a description text
 * and two LinearLayout groups. Inflation leads into bind, which looks up the children one by one
 * and throws on the first that is missing. The root itself is kept twice, as rootView and as
 * buttonListItemLayoutWrapper, so that field and getRoot return the same object.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsButtonListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonListItemAmountTextView;

  @NonNull
  public final TextView buttonListItemDescriptionTextView;

  @NonNull
  public final LinearLayout buttonListItemLayout;

  /**
   * Same reference as rootView; it is not looked up among the children.
   */
  @NonNull
  public final RelativeLayout buttonListItemLayoutWrapper;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * bind is the only caller, and it passes the root cast to RelativeLayout both as rootView and as
   * buttonListItemLayoutWrapper.
   */
  private FmsButtonListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonListItemAmountTextView,
      @NonNull TextView buttonListItemDescriptionTextView,
      @NonNull LinearLayout buttonListItemLayout,
      @NonNull RelativeLayout buttonListItemLayoutWrapper, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.buttonListItemAmountTextView = buttonListItemAmountTextView;
    this.buttonListItemDescriptionTextView = buttonListItemDescriptionTextView;
    this.buttonListItemLayout = buttonListItemLayout;
    this.buttonListItemLayoutWrapper = buttonListItemLayoutWrapper;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsButtonListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsButtonListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent only supplies layout parameters, and the
    // explicit addView attaches when asked, provided parent is not null.
    View root = inflater.inflate(R.layout.fms_button_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsButtonListItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each null lookup breaks to the shared throw with id naming the missing view; only the first
    // missing one in this order is reported.
    missingId: {
      id = R.id.buttonListItemAmountTextView;
      TextView buttonListItemAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonListItemAmountTextView == null) {
        break missingId;
      }

      id = R.id.buttonListItemDescriptionTextView;
      TextView buttonListItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonListItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.buttonListItemLayout;
      LinearLayout buttonListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonListItemLayout == null) {
        break missingId;
      }

      // The wrapper is the root, so no id is set and no lookup is made; a root that is not a
      // RelativeLayout throws ClassCastException here, before textLayout is checked.
      RelativeLayout buttonListItemLayoutWrapper = (RelativeLayout) rootView;

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // By this point the same cast has already succeeded above, so rootView and
      // buttonListItemLayoutWrapper end up as one object.
      return new FmsButtonListItemLayoutBinding((RelativeLayout) rootView,
          buttonListItemAmountTextView, buttonListItemDescriptionTextView, buttonListItemLayout,
          buttonListItemLayoutWrapper, textLayout);
    }
    // id holds the view whose lookup returned null, and getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
