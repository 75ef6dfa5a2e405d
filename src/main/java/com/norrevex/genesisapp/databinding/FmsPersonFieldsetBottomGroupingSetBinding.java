/*
 * Binds the fms_person_fieldset_bottom_grouping_set layout, a LinearLayout root holding two
 * required LinearLayout containers. inflate builds the tree and bind resolves both containers by
 * id, in a fixed order, before building the instance. If either is absent, no instance is created
 * and a NullPointerException names the id.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsPersonFieldsetBottomGroupingSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The amount container and the name container are both LinearLayouts, found separately below the
   * root. Neither one is the root.
   */
  @NonNull
  public final LinearLayout fieldsetPersonAmountContainer;

  @NonNull
  public final LinearLayout fieldsetPersonNameContainer;

  private FmsPersonFieldsetBottomGroupingSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldsetPersonAmountContainer,
      @NonNull LinearLayout fieldsetPersonNameContainer) {
    this.rootView = rootView;
    this.fieldsetPersonAmountContainer = fieldsetPersonAmountContainer;
    this.fieldsetPersonNameContainer = fieldsetPersonNameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsPersonFieldsetBottomGroupingSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached, and its layout_* attributes give no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsPersonFieldsetBottomGroupingSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fms_person_fieldset_bottom_grouping_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsPersonFieldsetBottomGroupingSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fieldsetPersonAmountContainer;
      // The generic lookup does not check the class. A non-LinearLayout view under this id fails
      // with ClassCastException at the assignment.
      LinearLayout fieldsetPersonAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsetPersonAmountContainer == null) {
        break missingId;
      }

      // This lookup runs second, so when both containers are absent only
      // fieldsetPersonAmountContainer is named.
      id = R.id.fieldsetPersonNameContainer;
      LinearLayout fieldsetPersonNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsetPersonNameContainer == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view exception.
      return new FmsPersonFieldsetBottomGroupingSetBinding((LinearLayout) rootView,
          fieldsetPersonAmountContainer, fieldsetPersonNameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
