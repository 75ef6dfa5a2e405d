/*
 * Binds the activity_tabbed_navigation layout. Its CoordinatorLayout root holds an
 * AHBottomNavigation bar, a FrameLayout container, a main_content RelativeLayout and a toolbar
 * include wrapped as a nested TabbedToolbarLayoutBinding. inflate builds the tree and calls bind,
 * which resolves each id in sequence and throws NullPointerException naming the first one not
 * found. Otherwise it returns a binding in which tabbedNavigationParent and getRoot are the same
 * root view.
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

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.norrevex.genesisapp.R;

public final class ActivityTabbedNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigationBar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final CoordinatorLayout tabbedNavigationParent;

  @NonNull
  public final TabbedToolbarLayoutBinding tabbedToolbarWrapper;

  private ActivityTabbedNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation bottomNavigationBar, @NonNull FrameLayout frameContainer,
      @NonNull RelativeLayout mainContent, @NonNull CoordinatorLayout tabbedNavigationParent,
      @NonNull TabbedToolbarLayoutBinding tabbedToolbarWrapper) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.frameContainer = frameContainer;
    this.mainContent = mainContent;
    this.tabbedNavigationParent = tabbedNavigationParent;
    this.tabbedToolbarWrapper = tabbedToolbarWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbedNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbedNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying LayoutParams; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tabbed_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbedNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNavigationBar;
      AHBottomNavigation bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The field is mainContent but the id is main_content, so a missing view is reported under
      // main_content.
      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it is never reported missing; a root that is
      // not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout tabbedNavigationParent = (CoordinatorLayout) rootView;

      id = R.id.tabbedToolbarWrapper;
      // Fetched as a plain View because it is only handed to TabbedToolbarLayoutBinding.bind to
      // build the nested binding.
      View tabbedToolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tabbedToolbarWrapper == null) {
        break missingId;
      }
      // This nested bind runs last, after every other lookup here has succeeded, so anything it
      // throws ends this method.
      TabbedToolbarLayoutBinding binding_tabbedToolbarWrapper = TabbedToolbarLayoutBinding.bind(tabbedToolbarWrapper);

      return new ActivityTabbedNavigationBinding((CoordinatorLayout) rootView, bottomNavigationBar,
          frameContainer, mainContent, tabbedNavigationParent, binding_tabbedToolbarWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
