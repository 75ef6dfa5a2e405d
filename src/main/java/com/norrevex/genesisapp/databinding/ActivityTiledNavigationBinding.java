/*
 * Binds the views of the activity_tiled_navigation layout to typed fields: a CoordinatorLayout
 * root holding two FrameLayouts, an included tabbed toolbar and two Space margins. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each required child by ID
 * and throws a NullPointerException naming the first one it cannot find. The included toolbar is
 * exposed as its own TabbedToolbarLayoutBinding rather than as a plain view, and getRoot returns
 * the view a caller puts on screen.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityTiledNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * Nested binding for the included toolbar, built from the view found under the
   * tabbedToolbarWrapper ID.
   */
  @NonNull
  public final TabbedToolbarLayoutBinding tabbedToolbarWrapper;

  @NonNull
  public final Space tiledNavigationToolbarMargin;

  @NonNull
  public final Space tiledNavigationToolbarTabsMargin;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private ActivityTiledNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull FrameLayout mainContent,
      @NonNull TabbedToolbarLayoutBinding tabbedToolbarWrapper,
      @NonNull Space tiledNavigationToolbarMargin,
      @NonNull Space tiledNavigationToolbarTabsMargin) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.mainContent = mainContent;
    this.tabbedToolbarWrapper = tabbedToolbarWrapper;
    this.tiledNavigationToolbarMargin = tiledNavigationToolbarMargin;
    this.tiledNavigationToolbarTabsMargin = tiledNavigationToolbarTabsMargin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiledNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiledNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build layout parameters
    // and the addView below does the attaching. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tiled_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiledNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id holding the first view not found, in the order listed here.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tabbedToolbarWrapper;
      View tabbedToolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tabbedToolbarWrapper == null) {
        break missingId;
      }
      // Runs before the two margin lookups, so any failure inside the nested bind surfaces before
      // those checks.
      TabbedToolbarLayoutBinding binding_tabbedToolbarWrapper = TabbedToolbarLayoutBinding.bind(tabbedToolbarWrapper);

      id = R.id.tiledNavigationToolbarMargin;
      Space tiledNavigationToolbarMargin = ViewBindings.findChildViewById(rootView, id);
      if (tiledNavigationToolbarMargin == null) {
        break missingId;
      }

      id = R.id.tiledNavigationToolbarTabsMargin;
      Space tiledNavigationToolbarTabsMargin = ViewBindings.findChildViewById(rootView, id);
      if (tiledNavigationToolbarTabsMargin == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityTiledNavigationBinding((CoordinatorLayout) rootView, frameContainer,
          mainContent, binding_tabbedToolbarWrapper, tiledNavigationToolbarMargin,
          tiledNavigationToolbarTabsMargin);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
