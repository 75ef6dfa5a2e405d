/*
 * Binds a layout whose only bound view is its root LinearLayout, so bind makes no child lookups
 * and needs just a cast.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevex.genesisapp.R;

public final class FmsEmptySpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since both fields are set from the one view passed to
   * bind.
   */
  @NonNull
  public final LinearLayout emptySpaceWrapper;

  private FmsEmptySpaceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptySpaceWrapper) {
    this.rootView = rootView;
    this.emptySpaceWrapper = emptySpaceWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsEmptySpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsEmptySpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind requires to be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.fms_empty_space_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsEmptySpaceLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView. A root that
    // is not a LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout emptySpaceWrapper = (LinearLayout) rootView;

    return new FmsEmptySpaceLayoutBinding((LinearLayout) rootView, emptySpaceWrapper);
  }
}
