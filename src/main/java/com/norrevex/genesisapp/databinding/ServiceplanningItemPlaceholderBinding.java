/*
 * Holds typed references to the four shimmer views of a service-planning placeholder item, inside
 * a compat linear layout root. inflate builds the layout and passes the root to bind. bind checks
 * the date, location icon, location and time shimmers in that order and throws with the resource
 * name of the first one that is absent. Only a fully resolved tree yields an instance, so every
 * field is non-null once it exists.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.calendar.view.ShimmerView;

public final class ServiceplanningItemPlaceholderBinding implements ViewBinding {
  /**
   * Same object as the argument to bind, after its cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShimmerView servicePlanningItemDateShimmer;

  @NonNull
  public final ShimmerView servicePlanningItemLocationIconShimmer;

  @NonNull
  public final ShimmerView servicePlanningItemLocationShimmer;

  @NonNull
  public final ShimmerView servicePlanningItemTimeShimmer;

  private ServiceplanningItemPlaceholderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShimmerView servicePlanningItemDateShimmer,
      @NonNull ShimmerView servicePlanningItemLocationIconShimmer,
      @NonNull ShimmerView servicePlanningItemLocationShimmer,
      @NonNull ShimmerView servicePlanningItemTimeShimmer) {
    this.rootView = rootView;
    this.servicePlanningItemDateShimmer = servicePlanningItemDateShimmer;
    this.servicePlanningItemLocationIconShimmer = servicePlanningItemLocationIconShimmer;
    this.servicePlanningItemLocationShimmer = servicePlanningItemLocationShimmer;
    this.servicePlanningItemTimeShimmer = servicePlanningItemTimeShimmer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceplanningItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root stands alone until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceplanningItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching stays manual because
    // inflating with attach set would return the parent, and bind must receive the placeholder's
    // own root.
    View root = inflater.inflate(R.layout.serviceplanning_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceplanningItemPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the checks only decides which id is reported. If both the date and the time
      // shimmers are absent, the message names the date one, because its check runs first.
      id = R.id.servicePlanningItemDateShimmer;
      ShimmerView servicePlanningItemDateShimmer = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemDateShimmer == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemLocationIconShimmer;
      ShimmerView servicePlanningItemLocationIconShimmer = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemLocationIconShimmer == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemLocationShimmer;
      ShimmerView servicePlanningItemLocationShimmer = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemLocationShimmer == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemTimeShimmer;
      ShimmerView servicePlanningItemTimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemTimeShimmer == null) {
        break missingId;
      }

      // The cast runs after all lookups. A tree whose four children resolve but whose root has
      // another type therefore fails with ClassCastException instead of the missing-view error.
      return new ServiceplanningItemPlaceholderBinding((LinearLayoutCompat) rootView,
          servicePlanningItemDateShimmer, servicePlanningItemLocationIconShimmer,
          servicePlanningItemLocationShimmer, servicePlanningItemTimeShimmer);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
