/*
 * Binds the fragment_formsubmission_list layout to typed fields: a LinearLayout root, the form
 * submissions RecyclerView, the no-items TextView and the SwipeRefreshLayout. Callers either
 * inflate the layout, which hands the new tree to bind, or pass an already inflated root straight
 * to bind. bind resolves each child by id in field order and builds the binding only when all
 * three are found; otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentFormsubmissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fmsFormSubmissionsRecyclerView;

  @NonNull
  public final TextView noItemsTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so an instance exists only after bind has found every view, and the final fields are
   * never null.
   */
  private FragmentFormsubmissionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fmsFormSubmissionsRecyclerView, @NonNull TextView noItemsTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fmsFormSubmissionsRecyclerView = fmsFormSubmissionsRecyclerView;
    this.noItemsTextView = noItemsTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormsubmissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormsubmissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root rather than parent; a
    // non-null parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_formsubmission_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormsubmissionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fmsFormSubmissionsRecyclerView;
      // ViewBindings.findChildViewById searches only the descendants of rootView, returning null
      // when no child carries the id.
      RecyclerView fmsFormSubmissionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fmsFormSubmissionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noItemsTextView;
      TextView noItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentFormsubmissionListBinding((LinearLayout) rootView,
          fmsFormSubmissionsRecyclerView, noItemsTextView, swipeRefreshLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
