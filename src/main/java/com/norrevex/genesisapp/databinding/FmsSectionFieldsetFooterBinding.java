/*
 * Binds the plain fieldset footer layout, whose only view is its LinearLayout root. bind performs
 * no child lookups. It rejects a null root and exposes the cast root both through getRoot and as
 * sectionFooterFieldsetLayout.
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

public final class FmsSectionFieldsetFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionFooterFieldsetLayout;

  private FmsSectionFieldsetFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionFooterFieldsetLayout) {
    this.rootView = rootView;
    this.sectionFooterFieldsetLayout = sectionFooterFieldsetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSectionFieldsetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSectionFieldsetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_section_fieldset_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSectionFieldsetFooterBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently. This check stops a holder with null fields from being
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken from the root itself. A root of another view type throws ClassCastException here.
    LinearLayout sectionFooterFieldsetLayout = (LinearLayout) rootView;

    return new FmsSectionFieldsetFooterBinding((LinearLayout) rootView, sectionFooterFieldsetLayout);
  }
}
