/*
 * Binds the service planning list layout. A FrameLayout root holds an availability button, an
 * empty-state text, a RecyclerView, a LinearLayout container and a filter control made of a
 * LinearLayoutCompat container, a caret image and a text. The inflate overloads create the tree
 * and route it through bind, which finds the seven children in a fixed order and throws on the
 * first missing one, so callers never receive a partial binding. Each child reference is a final
 * public field fixed at construction.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;
import com.norrevex.genesisapp.views.ThemedPrimaryMaterialOutlineButton;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class FragmentServiceplanningListBinding implements ViewBinding {
  /**
   * Private, and typed as FrameLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThemedPrimaryMaterialOutlineButton btnMyAvailability;

  @NonNull
  public final ThemedUnselectedTextView servicePlanningEmptyText;

  /**
   * The list and the empty-state text are separate fields, so showing one and hiding the other is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView servicePlanningList;

  @NonNull
  public final LinearLayout servicePlanningListContainer;

  @NonNull
  public final ThemedPrimaryImageView servicePlanningListFilterButtonCaret;

  @NonNull
  public final LinearLayoutCompat servicePlanningListFilterButtonContainer;

  @NonNull
  public final ThemedPrimaryTextView servicePlanningListFilterButtonText;

  /**
   * Reached only from bind, after each of the seven views has passed its null check.
   */
  private FragmentServiceplanningListBinding(@NonNull FrameLayout rootView,
      @NonNull ThemedPrimaryMaterialOutlineButton btnMyAvailability,
      @NonNull ThemedUnselectedTextView servicePlanningEmptyText,
      @NonNull RecyclerView servicePlanningList,
      @NonNull LinearLayout servicePlanningListContainer,
      @NonNull ThemedPrimaryImageView servicePlanningListFilterButtonCaret,
      @NonNull LinearLayoutCompat servicePlanningListFilterButtonContainer,
      @NonNull ThemedPrimaryTextView servicePlanningListFilterButtonText) {
    this.rootView = rootView;
    this.btnMyAvailability = btnMyAvailability;
    this.servicePlanningEmptyText = servicePlanningEmptyText;
    this.servicePlanningList = servicePlanningList;
    this.servicePlanningListContainer = servicePlanningListContainer;
    this.servicePlanningListFilterButtonCaret = servicePlanningListFilterButtonCaret;
    this.servicePlanningListFilterButtonContainer = servicePlanningListFilterButtonContainer;
    this.servicePlanningListFilterButtonText = servicePlanningListFilterButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root returned here is the same object bind cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentServiceplanningListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps none of its layout_* attributes and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceplanningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs to cast;
    // attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.fragment_serviceplanning_list, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceplanningListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing;
      // only the first one found missing is named.
      ThemedPrimaryMaterialOutlineButton btnMyAvailability = ViewBindings.findChildViewById(rootView, R.id.btnMyAvailability);
      if (btnMyAvailability == null) {
        id = R.id.btnMyAvailability;
        break missingId;
      }

      ThemedUnselectedTextView servicePlanningEmptyText = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEmptyText);
      if (servicePlanningEmptyText == null) {
        id = R.id.servicePlanningEmptyText;
        break missingId;
      }

      RecyclerView servicePlanningList = ViewBindings.findChildViewById(rootView, R.id.servicePlanningList);
      if (servicePlanningList == null) {
        id = R.id.servicePlanningList;
        break missingId;
      }

      LinearLayout servicePlanningListContainer = ViewBindings.findChildViewById(rootView, R.id.servicePlanningListContainer);
      if (servicePlanningListContainer == null) {
        id = R.id.servicePlanningListContainer;
        break missingId;
      }

      ThemedPrimaryImageView servicePlanningListFilterButtonCaret = ViewBindings.findChildViewById(rootView, R.id.servicePlanningListFilterButtonCaret);
      if (servicePlanningListFilterButtonCaret == null) {
        id = R.id.servicePlanningListFilterButtonCaret;
        break missingId;
      }

      // The filter container is a LinearLayoutCompat, a different class from the plain
      // LinearLayout found just above.
      LinearLayoutCompat servicePlanningListFilterButtonContainer = ViewBindings.findChildViewById(rootView, R.id.servicePlanningListFilterButtonContainer);
      if (servicePlanningListFilterButtonContainer == null) {
        id = R.id.servicePlanningListFilterButtonContainer;
        break missingId;
      }

      ThemedPrimaryTextView servicePlanningListFilterButtonText = ViewBindings.findChildViewById(rootView, R.id.servicePlanningListFilterButtonText);
      if (servicePlanningListFilterButtonText == null) {
        id = R.id.servicePlanningListFilterButtonText;
        break missingId;
      }

      // The root cast comes after all seven lookups, so a layout whose root is not a FrameLayout
      // fails with ClassCastException only once its children are all present.
      return new FragmentServiceplanningListBinding((FrameLayout) rootView, btnMyAvailability,
          servicePlanningEmptyText, servicePlanningList, servicePlanningListContainer,
          servicePlanningListFilterButtonCaret, servicePlanningListFilterButtonContainer,
          servicePlanningListFilterButtonText);
    }
    // getResourceName gives the package:type/entry form, e.g. a missing filter text yields a
    // message ending in id/servicePlanningListFilterButtonText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
