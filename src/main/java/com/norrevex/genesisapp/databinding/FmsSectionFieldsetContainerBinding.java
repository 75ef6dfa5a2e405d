/*
 * Binds a layout whose only view is its LinearLayout root. Neither inflate overload looks up any
 * children. bind checks for null and casts the root, so the holder's two fields always refer to
 * the same view.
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

public final class FmsSectionFieldsetContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionContainerFieldsetLayout;

  private FmsSectionFieldsetContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionContainerFieldsetLayout) {
    this.rootView = rootView;
    this.sectionContainerFieldsetLayout = sectionContainerFieldsetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSectionFieldsetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSectionFieldsetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_section_fieldset_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSectionFieldsetContainerBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout does not throw. Without this check, a null root would produce a
    // holder whose fields are null despite their NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Assigned from the root itself. A root of another view type throws ClassCastException here.
    LinearLayout sectionContainerFieldsetLayout = (LinearLayout) rootView;

    return new FmsSectionFieldsetContainerBinding((LinearLayout) rootView,
        sectionContainerFieldsetLayout);
  }
}
