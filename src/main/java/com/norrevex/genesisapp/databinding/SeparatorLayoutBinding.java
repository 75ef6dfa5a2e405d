/*
 * Binds the separator_layout layout. inflate creates the tree and passes the root to bind, which
 * requires one child with the separatorLayout id and throws a NullPointerException naming that id
 * if it is absent. The root must be a LinearLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class SeparatorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching under the root, so it is a view separate from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout separatorLayout;

  private SeparatorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout separatorLayout) {
    this.rootView = rootView;
    this.separatorLayout = separatorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.separator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorLayoutBinding bind(@NonNull View rootView) {
    // With just one required view, the id is used directly and there is no labeled block or id
    // tracking.
    LinearLayout separatorLayout = ViewBindings.findChildViewById(rootView, R.id.separatorLayout);
    if (separatorLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.separatorLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast here, so a root that is not a LinearLayout throws ClassCastException after
    // the child check passes.
    return new SeparatorLayoutBinding((LinearLayout) rootView, separatorLayout);
  }
}
