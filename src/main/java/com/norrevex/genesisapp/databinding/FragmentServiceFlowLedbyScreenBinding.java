/*
 * Binds the service-flow led-by layout, exposing its user list and date views as typed fields.
 * inflate loads the layout and passes the root to bind, which looks up each child by id, throwing
 * on the first that is missing, then wraps them together with the root cast to
 * ThemedToolbarBackgroundLinearLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

public final class FragmentServiceFlowLedbyScreenBinding implements ViewBinding {
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final RecyclerView rvLedByUserList;

  @NonNull
  public final ThemedPrimaryTextView txtEventDate;

  private FragmentServiceFlowLedbyScreenBinding(
      @NonNull ThemedToolbarBackgroundLinearLayout rootView, @NonNull RecyclerView rvLedByUserList,
      @NonNull ThemedPrimaryTextView txtEventDate) {
    this.rootView = rootView;
    this.rvLedByUserList = rvLedByUserList;
    this.txtEventDate = txtEventDate;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceFlowLedbyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceFlowLedbyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not the parent, so bind receives the
    // right view; a true flag then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_flow_ledby_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceFlowLedbyScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id that failed; rvLedByUserList is
    // checked first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.rvLedByUserList;
      RecyclerView rvLedByUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvLedByUserList == null) {
        break missingId;
      }

      id = R.id.txtEventDate;
      ThemedPrimaryTextView txtEventDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEventDate == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root of another type surfaces
      // as ClassCastException.
      return new FragmentServiceFlowLedbyScreenBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          rvLedByUserList, txtEventDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
