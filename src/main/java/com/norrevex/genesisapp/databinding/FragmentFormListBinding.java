/*
 * Binds the fragment_form_list layout, rooted in a LinearLayout that holds a SwipeRefreshLayout, a
 * RecyclerView and a text view. Here the refresh layout is a descendant rather than the root, so
 * it is found by id like the other two. bind checks the three ids in turn and throws for the first
 * one that has no view.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FragmentFormListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fmsFormsListRecyclerView;

  @NonNull
  public final TextView noItemsTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFormListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fmsFormsListRecyclerView, @NonNull TextView noItemsTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fmsFormsListRecyclerView = fmsFormsListRecyclerView;
    this.noItemsTextView = noItemsTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so that bind gets the new root, and adds it to parent only when
    // asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fmsFormsListRecyclerView;
      // The RecyclerView is searched from the root, not from inside swipeRefreshLayout, so it is
      // found wherever it sits below the root.
      RecyclerView fmsFormsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fmsFormsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.noItemsTextView;
      TextView noItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // This view is looked up rather than cast because the root here is a LinearLayout. If both
      // the text view and this layout are missing, the error names noItemsTextView, which is
      // checked first.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentFormListBinding((LinearLayout) rootView, fmsFormsListRecyclerView,
          noItemsTextView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
