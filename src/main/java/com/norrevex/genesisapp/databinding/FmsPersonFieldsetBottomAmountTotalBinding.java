/*
 * Binds the fms_person_fieldset_bottom_amount_total layout, whose LinearLayout root holds one
 * required TextView, fieldsetPersonAmount. inflate builds the tree and bind looks the TextView up,
 * throwing if it is absent.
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

public final class FmsPersonFieldsetBottomAmountTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is non-null once bind returns and is assigned only in the private constructor.
   */
  @NonNull
  public final TextView fieldsetPersonAmount;

  private FmsPersonFieldsetBottomAmountTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldsetPersonAmount) {
    this.rootView = rootView;
    this.fieldsetPersonAmount = fieldsetPersonAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsPersonFieldsetBottomAmountTotalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsPersonFieldsetBottomAmountTotalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies layout params and addView does the
    // attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fms_person_fieldset_bottom_amount_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsPersonFieldsetBottomAmountTotalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the root's descendants are searched, so this id must not sit on the root itself.
      id = R.id.fieldsetPersonAmount;
      TextView fieldsetPersonAmount = ViewBindings.findChildViewById(rootView, id);
      if (fieldsetPersonAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FmsPersonFieldsetBottomAmountTotalBinding((LinearLayout) rootView,
          fieldsetPersonAmount);
    }
    // id holds fieldsetPersonAmount's id, the only one tried, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
