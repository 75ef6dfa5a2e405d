/*
 * Binds the fragment_my_availability_screen layout: a FrameLayout root holding a RecyclerView, a
 * LinearLayout container and a ThemedUnselectedTextView. inflate builds the view tree and passes
 * its root to bind. bind looks up the three ids in the order rvMyAvailabilityList,
 * servicePlanningListContainer, txtMyAvailabilityEmptyMessage. The holder is built only when all
 * three are found; otherwise the first absent one is named in a NullPointerException.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class FragmentMyAvailabilityScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMyAvailabilityList;

  @NonNull
  public final LinearLayout servicePlanningListContainer;

  /**
   * findChildViewById returns this view typed as ThemedUnselectedTextView. A view of another type
   * under this id therefore fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ThemedUnselectedTextView txtMyAvailabilityEmptyMessage;

  private FragmentMyAvailabilityScreenBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMyAvailabilityList,
      @NonNull LinearLayout servicePlanningListContainer,
      @NonNull ThemedUnselectedTextView txtMyAvailabilityEmptyMessage) {
    this.rootView = rootView;
    this.rvMyAvailabilityList = rvMyAvailabilityList;
    this.servicePlanningListContainer = servicePlanningListContainer;
    this.txtMyAvailabilityEmptyMessage = txtMyAvailabilityEmptyMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAvailabilityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAvailabilityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_my_availability_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAvailabilityScreenBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.rvMyAvailabilityList;
      RecyclerView rvMyAvailabilityList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAvailabilityList == null) {
        break missingId;
      }

      id = R.id.servicePlanningListContainer;
      LinearLayout servicePlanningListContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningListContainer == null) {
        break missingId;
      }

      id = R.id.txtMyAvailabilityEmptyMessage;
      ThemedUnselectedTextView txtMyAvailabilityEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAvailabilityEmptyMessage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all three lookups have succeeded.
      return new FragmentMyAvailabilityScreenBinding((FrameLayout) rootView, rvMyAvailabilityList,
          servicePlanningListContainer, txtMyAvailabilityEmptyMessage);
    }
    // Example: with the list and container present but txtMyAvailabilityEmptyMessage absent, id
    // holds R.id.txtMyAvailabilityEmptyMessage, and that name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
