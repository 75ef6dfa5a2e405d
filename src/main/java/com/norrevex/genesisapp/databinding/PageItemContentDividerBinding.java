/*
 * Wraps the page_item_content_divider layout, whose root is the only view it exposes. The inflate
 * overloads build that view and pass it to bind.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevex.genesisapp.R;

public final class PageItemContentDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PageItemContentDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemContentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemContentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_item_content_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemContentDividerBinding bind(@NonNull View rootView) {
    // bind performs no child lookups that would touch rootView, so this check is what makes a null
    // argument fail at once instead of yielding a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast, so the root may be any View type.
    return new PageItemContentDividerBinding(rootView);
  }
}
