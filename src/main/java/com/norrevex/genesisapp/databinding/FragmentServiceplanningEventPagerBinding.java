/*
 * Binds the event pager layout, a ConstraintLayout root with a progress bar, a frame container, a
 * date text, left and right image views and a themed top bar. inflate builds the tree and passes
 * it to bind. bind resolves the six children in declared order and throws NullPointerException
 * naming the first missing id. An instance therefore exists only when all six were found.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryImageView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundFrameLayout;

public final class FragmentServiceplanningEventPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout servicePlanningEventContainer;

  @NonNull
  public final ThemedPrimaryTextView servicePlanningEventDate;

  /**
   * The left and right views share one type, so only their ids tell them apart.
   */
  @NonNull
  public final ThemedSecondaryImageView servicePlanningEventLeft;

  @NonNull
  public final ThemedSecondaryImageView servicePlanningEventRight;

  @NonNull
  public final ThemedToolbarBackgroundFrameLayout vwTopBar;

  private FragmentServiceplanningEventPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout servicePlanningEventContainer,
      @NonNull ThemedPrimaryTextView servicePlanningEventDate,
      @NonNull ThemedSecondaryImageView servicePlanningEventLeft,
      @NonNull ThemedSecondaryImageView servicePlanningEventRight,
      @NonNull ThemedToolbarBackgroundFrameLayout vwTopBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.servicePlanningEventContainer = servicePlanningEventContainer;
    this.servicePlanningEventDate = servicePlanningEventDate;
    this.servicePlanningEventLeft = servicePlanningEventLeft;
    this.servicePlanningEventRight = servicePlanningEventRight;
    this.vwTopBar = vwTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, the same object that bind cast when building this instance.
    return rootView;
  }

  @NonNull
  public static FragmentServiceplanningEventPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceplanningEventPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind then casts;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_serviceplanning_event_pager, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceplanningEventPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // progressBar is checked first, so its id is the one reported whenever it is missing,
      // whatever else is absent.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      FrameLayout servicePlanningEventContainer = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventContainer);
      if (servicePlanningEventContainer == null) {
        id = R.id.servicePlanningEventContainer;
        break missingId;
      }

      ThemedPrimaryTextView servicePlanningEventDate = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventDate);
      if (servicePlanningEventDate == null) {
        id = R.id.servicePlanningEventDate;
        break missingId;
      }

      ThemedSecondaryImageView servicePlanningEventLeft = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventLeft);
      if (servicePlanningEventLeft == null) {
        id = R.id.servicePlanningEventLeft;
        break missingId;
      }

      ThemedSecondaryImageView servicePlanningEventRight = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventRight);
      if (servicePlanningEventRight == null) {
        id = R.id.servicePlanningEventRight;
        break missingId;
      }

      // A missing top bar is the last failure this method can report; any earlier missing view has
      // already broken out of the block.
      ThemedToolbarBackgroundFrameLayout vwTopBar = ViewBindings.findChildViewById(rootView, R.id.vwTopBar);
      if (vwTopBar == null) {
        id = R.id.vwTopBar;
        break missingId;
      }

      // The two image views share a type, so passing them in swapped order would compile but bind
      // left to right.
      return new FragmentServiceplanningEventPagerBinding((ConstraintLayout) rootView, progressBar,
          servicePlanningEventContainer, servicePlanningEventDate, servicePlanningEventLeft,
          servicePlanningEventRight, vwTopBar);
    }
    // id holds the first missing view's id; getResourceName turns it into a package:type/entry
    // string, e.g. a message ending in id/vwTopBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
