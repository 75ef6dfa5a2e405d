/*
 * Binds the drawer-navigation screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_drawer_navigation and hands the root to bind. bind looks up the frame
 * container, the main content area and the included toolbar, then wraps them in one immutable
 * object. The toolbar is an included layout, so it becomes a nested TabbedToolbarLayoutBinding
 * rather than a plain view. Callers normally pass getRoot() as the content view and reach the
 * children through the public fields.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityDrawerNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TabbedToolbarLayoutBinding toolbarLayout;

  private ActivityDrawerNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RelativeLayout mainContent,
      @NonNull TabbedToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.mainContent = mainContent;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is left to the next step. With attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_drawer_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view, which the throw below reports.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is bound as its own layout, so a view missing inside it throws from
      // TabbedToolbarLayoutBinding.bind instead of from this method.
      TabbedToolbarLayoutBinding binding_toolbarLayout = TabbedToolbarLayoutBinding.bind(toolbarLayout);

      return new ActivityDrawerNavigationBinding((CoordinatorLayout) rootView, frameContainer,
          mainContent, binding_toolbarLayout);
    }
    // For example, if main_content is absent, id still holds R.id.main_content and the message
    // ends with that resource's full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
