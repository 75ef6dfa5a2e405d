/*
 * Binds the section-divider layout: a LinearLayout root holding one required child, divider. bind
 * looks up divider, fails with a NullPointerException naming the ID if it is absent, and otherwise
 * uses the cast root as both rootView and emptySpaceWrapper.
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

public final class FmsSectionDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID among the root's descendants; bind fails if it is absent.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final LinearLayout emptySpaceWrapper;

  private FmsSectionDividerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divider, @NonNull LinearLayout emptySpaceWrapper) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptySpaceWrapper = emptySpaceWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSectionDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSectionDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_section_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSectionDividerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set only on the failure branch, not before the lookup. Java's definite-assignment
      // rule still holds, because the only break out of the block comes right after id is
      // assigned.
      LinearLayout divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout emptySpaceWrapper = (LinearLayout) rootView;

      return new FmsSectionDividerLayoutBinding((LinearLayout) rootView, divider, emptySpaceWrapper);
    }
    // getResourceName gives the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
