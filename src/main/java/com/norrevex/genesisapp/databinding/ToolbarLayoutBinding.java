/*
 * Wraps the toolbar layout and exposes its app bar, collapsing toolbar and toolbar as typed, final
 * fields. inflate builds the tree and delegates to bind. bind casts the root, then finds the two
 * children in order and throws naming the first missing id. A holder is only returned when every
 * view is present.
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
import com.norrevex.genesisapp.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same instance as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final Toolbar customToolbar;

  private ToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull Toolbar customToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.customToolbar = customToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not an AppBarLayout fails here with ClassCastException, before either child
      // lookup.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // id is recorded before the lookup so a failed search breaks out with the right id; if both
      // children are missing, collapsingToolbarLayout is the one named.
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.collapsingToolbarLayout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, R.id.customToolbar);
      if (customToolbar == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((AppBarLayout) rootView, appBarLayout,
          collapsingToolbarLayout, customToolbar);
    }
    // For a missing toolbar, the message ends with the resource name id/customToolbar in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
