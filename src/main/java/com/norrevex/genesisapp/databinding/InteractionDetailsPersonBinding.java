/*
 * Binds the person header of the interaction details screen: a ThemedToolbarBackgroundLinearLayout
 * root with an image and a name text view. inflate builds the layout from its resource and passes
 * the root to bind. bind finds the image first and then the name, building the binding only when
 * both exist. A missing view produces a NullPointerException whose message names its resource, and
 * the root must be a ThemedToolbarBackgroundLinearLayout for the final cast.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

/**
 * Every field except the root is public and final; callers reach the root through getRoot, typed
 * as the themed layout rather than a plain View.
 */
public final class InteractionDetailsPersonBinding implements ViewBinding {
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final AppCompatImageView interactionDetailsPersonImage;

  @NonNull
  public final ThemedPrimaryTextView interactionDetailsPersonName;

  private InteractionDetailsPersonBinding(@NonNull ThemedToolbarBackgroundLinearLayout rootView,
      @NonNull AppCompatImageView interactionDetailsPersonImage,
      @NonNull ThemedPrimaryTextView interactionDetailsPersonName) {
    this.rootView = rootView;
    this.interactionDetailsPersonImage = interactionDetailsPersonImage;
    this.interactionDetailsPersonName = interactionDetailsPersonName;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionDetailsPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionDetailsPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the person layout itself; an attached parent is
    // added afterwards.
    View root = inflater.inflate(R.layout.interaction_details_person, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionDetailsPersonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If the image is missing, the search stops here and the name view is not checked, so only
      // the image's resource name appears in the exception.
      id = R.id.interactionDetailsPersonImage;
      AppCompatImageView interactionDetailsPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (interactionDetailsPersonImage == null) {
        break missingId;
      }

      id = R.id.interactionDetailsPersonName;
      ThemedPrimaryTextView interactionDetailsPersonName = ViewBindings.findChildViewById(rootView, id);
      if (interactionDetailsPersonName == null) {
        break missingId;
      }

      // The cast runs after both lookups; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new InteractionDetailsPersonBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          interactionDetailsPersonImage, interactionDetailsPersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
