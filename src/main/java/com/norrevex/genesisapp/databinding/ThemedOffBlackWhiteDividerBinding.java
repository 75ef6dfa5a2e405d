/*
 * Wraps the off-black/white divider layout, whose root is the only view it exposes; there are no
 * child lookups. inflate builds the view from the layout resource, optionally adds it to a parent,
 * and hands it to bind. bind only rejects null and casts the root.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedOffBlackWhiteView;

public final class ThemedOffBlackWhiteDividerBinding implements ViewBinding {
  @NonNull
  private final ThemedOffBlackWhiteView rootView;

  private ThemedOffBlackWhiteDividerBinding(@NonNull ThemedOffBlackWhiteView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ThemedOffBlackWhiteView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemedOffBlackWhiteDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemedOffBlackWhiteDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.themed_off_black_white_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemedOffBlackWhiteDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ThemedOffBlackWhiteDividerBinding((ThemedOffBlackWhiteView) rootView);
  }
}
