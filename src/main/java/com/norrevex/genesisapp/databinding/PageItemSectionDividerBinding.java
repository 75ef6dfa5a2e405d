/*
 * Wraps the page_item_section_divider layout, whose FrameLayout root is the only view it exposes.
 * No child lookups are done.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevex.genesisapp.R;

public final class PageItemSectionDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PageItemSectionDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_item_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemSectionDividerBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail immediately, since nothing else in bind
    // dereferences rootView before the object is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike PageItemContentDividerBinding, this binding casts the root to FrameLayout, so a root
    // of any other type fails here with a ClassCastException.
    return new PageItemSectionDividerBinding((FrameLayout) rootView);
  }
}
