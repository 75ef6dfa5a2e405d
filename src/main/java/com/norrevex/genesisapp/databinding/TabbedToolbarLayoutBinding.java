/*
 * Wraps the tabbed toolbar layout and exposes its app bar, collapsing toolbar, tab row and toolbar
 * as typed, final fields. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each required child by id in a fixed order. It either builds the holder or throws,
 * naming the first id it could not find, so a returned instance never holds a null view.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrevex.genesisapp.R;

public final class TabbedToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, since bind passes the root cast to AppBarLayout for both constructor
   * arguments.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TabLayout customTabLayout;

  @NonNull
  public final Toolbar customToolbar;

  private TabbedToolbarLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TabLayout customTabLayout, @NonNull Toolbar customToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.customTabLayout = customTabLayout;
    this.customToolbar = customToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the inflater has no container from
    // which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always left to addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.tabbed_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself must be an AppBarLayout; any other root type fails here with
      // ClassCastException before any child is looked up.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // id is set before each lookup so that a null result can break straight out with the id of
      // the view just sought.
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.collapsingToolbarLayout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.customTabLayout;
      TabLayout customTabLayout = ViewBindings.findChildViewById(rootView, R.id.customTabLayout);
      if (customTabLayout == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, R.id.customToolbar);
      if (customToolbar == null) {
        break missingId;
      }

      return new TabbedToolbarLayoutBinding((AppBarLayout) rootView, appBarLayout,
          collapsingToolbarLayout, customTabLayout, customToolbar);
    }
    // Reached only through a break; for a missing toolbar, getResourceName gives a
    // package:type/entry name ending in id/customToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
