/*
 * Wraps the rehearsal list layout, a ConstraintLayout root holding a RecyclerView and a
 * ThemedUnselectedTextView. Both inflate overloads build the view tree and end in bind, which can
 * also be called on a tree inflated elsewhere. bind looks up each child once and throws if one is
 * absent, so every instance holds two non-null child references for its whole life.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class FragmentServicePlanningRehearsalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRehearsalList;

  @NonNull
  public final ThemedUnselectedTextView txtEmptyView;

  private FragmentServicePlanningRehearsalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRehearsalList, @NonNull ThemedUnselectedTextView txtEmptyView) {
    this.rootView = rootView;
    this.rvRehearsalList = rvRehearsalList;
    this.txtEmptyView = txtEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use its methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentServicePlanningRehearsalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_* attributes into layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePlanningRehearsalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but return the
    // layout's own root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_service_planning_rehearsal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePlanningRehearsalListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      RecyclerView rvRehearsalList = ViewBindings.findChildViewById(rootView, R.id.rvRehearsalList);
      if (rvRehearsalList == null) {
        id = R.id.rvRehearsalList;
        break missingId;
      }

      ThemedUnselectedTextView txtEmptyView = ViewBindings.findChildViewById(rootView, R.id.txtEmptyView);
      if (txtEmptyView == null) {
        id = R.id.txtEmptyView;
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // root of the wrong type, which throws ClassCastException.
      return new FragmentServicePlanningRehearsalListBinding((ConstraintLayout) rootView,
          rvRehearsalList, txtEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
