/*
 * Binds a list-item layout to typed fields: name and description text views, a chevron image view
 * and a textLayout group. inflate builds the tree from R.layout.fms_list_item_layout, and bind
 * resolves each child by id. bind keeps the LinearLayout root as both rootView and formItemLayout.
 * Any missing child aborts bind with an exception naming its id.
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

public final class FmsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout formItemLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout textLayout;

  private FmsListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout formItemLayout, @NonNull TextView nameTextView,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.descriptionTextView = descriptionTextView;
    this.formItemLayout = formItemLayout;
    this.nameTextView = nameTextView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflate, so the result is the layout root itself. Attaching
    // afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fms_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chevron, description, name, then textLayout. The first null sets id and leaves
    // the block, bypassing the return.
    missingId: {
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, R.id.chevronImageView);
      if (chevronImageView == null) {
        id = R.id.chevronImageView;
        break missingId;
      }

      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
      if (descriptionTextView == null) {
        id = R.id.descriptionTextView;
        break missingId;
      }

      // formItemLayout is the root itself, so this cast sits between lookups. If the chevron and
      // description are found but the root is not a LinearLayout, a ClassCastException is thrown
      // before nameTextView is checked.
      LinearLayout formItemLayout = (LinearLayout) rootView;

      TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameTextView == null) {
        id = R.id.nameTextView;
        break missingId;
      }

      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, R.id.textLayout);
      if (textLayout == null) {
        id = R.id.textLayout;
        break missingId;
      }

      return new FmsListItemLayoutBinding((LinearLayout) rootView, chevronImageView,
          descriptionTextView, formItemLayout, nameTextView, textLayout);
    }
    // Only reached by a break; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
