/*
 * Wraps a layout whose root view is itself the TabLayout, so bind needs no child lookup. inflate
 * builds the view and passes it to bind, which casts the root and stores the same object both as
 * the private root and as the public customTabLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.norrevex.genesisapp.R;

public final class GenesisTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout customTabLayout;

  private GenesisTabLayoutBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout customTabLayout) {
    this.rootView = rootView;
    this.customTabLayout = customTabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenesisTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenesisTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.genesis_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenesisTabLayoutBinding bind(@NonNull View rootView) {
    // An explicit check gives a NullPointerException with the message rootView; a non-null root
    // that is not a TabLayout fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // customTabLayout and the root are the same object, so either reference reaches the same tabs.
    TabLayout customTabLayout = (TabLayout) rootView;

    return new GenesisTabLayoutBinding((TabLayout) rootView, customTabLayout);
  }
}
