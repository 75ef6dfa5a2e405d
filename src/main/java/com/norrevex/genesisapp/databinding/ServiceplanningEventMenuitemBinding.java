/*
 * Gives typed access to one inflated event menu item: its root row, an icon and a text view.
 * Callers either call inflate, which builds the layout and passes its root to bind, or call bind
 * on a view they already have. bind looks up both children by id and throws with the name of the
 * first one it cannot find. A built instance only holds these references.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryImageView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

public final class ServiceplanningEventMenuitemBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to the toolbar-background row type, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final ThemedSecondaryImageView servicePlanningEventMenuItemIcon;

  @NonNull
  public final ThemedPrimaryTextView servicePlanningEventMenuItemText;

  private ServiceplanningEventMenuitemBinding(
      @NonNull ThemedToolbarBackgroundLinearLayout rootView,
      @NonNull ThemedSecondaryImageView servicePlanningEventMenuItemIcon,
      @NonNull ThemedPrimaryTextView servicePlanningEventMenuItemText) {
    this.rootView = rootView;
    this.servicePlanningEventMenuItemIcon = servicePlanningEventMenuItemIcon;
    this.servicePlanningEventMenuItemText = servicePlanningEventMenuItemText;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceplanningEventMenuitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceplanningEventMenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false and is done below, so bind receives the item root rather than the parent, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.serviceplanning_event_menuitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceplanningEventMenuitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.servicePlanningEventMenuItemIcon;
      ThemedSecondaryImageView servicePlanningEventMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningEventMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.servicePlanningEventMenuItemText;
      ThemedPrimaryTextView servicePlanningEventMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningEventMenuItemText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the given
      // root is not a ThemedToolbarBackgroundLinearLayout.
      return new ServiceplanningEventMenuitemBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          servicePlanningEventMenuItemIcon, servicePlanningEventMenuItemText);
    }
    // id still holds the failed lookup, so if only the text view is absent the message ends in
    // id/servicePlanningEventMenuItemText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
