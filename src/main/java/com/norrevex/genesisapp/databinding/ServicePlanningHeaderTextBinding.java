/*
 * Binds the service_planning_header_text layout, a LinearLayoutCompat root holding two secondary
 * text views for a header name and count plus a spacer. The inflate methods create the layout and
 * hand its root to bind. bind looks up the three children in declaration order and either returns
 * a binding with every field set or throws on the first one not found. Unlike the item bindings,
 * it exposes no separate container field, so callers reach the root only through getRoot().
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;

/**
 * A view binding class for the service planning header text layout using the AndroidX View Binding library
 */
public final class ServicePlanningHeaderTextBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayoutCompat, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningHeaderCount;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningHeaderName;

  @NonNull
  public final Space servicePlanningListHeaderSpace;

  /**
   * Private, so every instance comes from bind with all three children present.
   */
  private ServicePlanningHeaderTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ThemedSecondaryTextView servicePlanningHeaderCount,
      @NonNull ThemedSecondaryTextView servicePlanningHeaderName,
      @NonNull Space servicePlanningListHeaderSpace) {
    this.rootView = rootView;
    this.servicePlanningHeaderCount = servicePlanningHeaderCount;
    this.servicePlanningHeaderName = servicePlanningHeaderName;
    this.servicePlanningListHeaderSpace = servicePlanningListHeaderSpace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePlanningHeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlanningHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is done explicitly next, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.service_planning_header_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlanningHeaderTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks here, leaving id set to the child that was missing. For example,
    // if the count view and name view resolve but the spacer does not, id equals
    // R.id.servicePlanningListHeaderSpace when the block is left.
    missingId: {
      id = R.id.servicePlanningHeaderCount;
      ThemedSecondaryTextView servicePlanningHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningHeaderCount == null) {
        break missingId;
      }

      id = R.id.servicePlanningHeaderName;
      ThemedSecondaryTextView servicePlanningHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningHeaderName == null) {
        break missingId;
      }

      id = R.id.servicePlanningListHeaderSpace;
      Space servicePlanningListHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningListHeaderSpace == null) {
        break missingId;
      }

      return new ServicePlanningHeaderTextBinding((LinearLayoutCompat) rootView,
          servicePlanningHeaderCount, servicePlanningHeaderName, servicePlanningListHeaderSpace);
    }
    // Reached only after a break. getResourceName turns the id into its package:type/entry name so
    // the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
