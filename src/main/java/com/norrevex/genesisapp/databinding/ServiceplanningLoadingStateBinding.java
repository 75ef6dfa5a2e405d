/*
 * Binds the loading-state layout, whose root is itself the shimmer container, so no child lookups
 * are made. inflate creates the layout and hands the root to bind, which casts it and stores the
 * same object twice.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norrevex.genesisapp.R;

public final class ServiceplanningLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot are interchangeable.
   */
  @NonNull
  public final ShimmerFrameLayout servicePlanningLoadingShimmer;

  private ServiceplanningLoadingStateBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout servicePlanningLoadingShimmer) {
    this.rootView = rootView;
    this.servicePlanningLoadingShimmer = servicePlanningLoadingShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceplanningLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceplanningLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. False is passed so the returned view is the shimmer
    // root that bind casts.
    View root = inflater.inflate(R.layout.serviceplanning_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceplanningLoadingStateBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a holder with
    // null fields. Rejecting it here fails fast with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ShimmerFrameLayout.
    ShimmerFrameLayout servicePlanningLoadingShimmer = (ShimmerFrameLayout) rootView;

    return new ServiceplanningLoadingStateBinding((ShimmerFrameLayout) rootView,
        servicePlanningLoadingShimmer);
  }
}
