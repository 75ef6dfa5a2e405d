/*
 * Binds a list-item layout made of a LinearLayout root and one required TextView. Either inflate
 * overload builds the layout and hands the root to bind. bind casts the root first and then looks
 * up the text view. If the text view is absent, it throws a NullPointerException naming its ID. On
 * success, the root serves as both rootView and sectionHeaderItemLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsSectionHeaderListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, cast to LinearLayout, not a child found by ID.
   */
  @NonNull
  public final LinearLayout sectionHeaderItemLayout;

  @NonNull
  public final TextView sectionHeaderTextView;

  private FmsSectionHeaderListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionHeaderItemLayout,
      @NonNull TextView sectionHeaderTextView) {
    this.rootView = rootView;
    this.sectionHeaderItemLayout = sectionHeaderItemLayout;
    this.sectionHeaderTextView = sectionHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSectionHeaderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSectionHeaderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_section_header_list_item_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSectionHeaderListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before the text view is checked.
      LinearLayout sectionHeaderItemLayout = (LinearLayout) rootView;

      // id is set before the search, so the break below leaves it naming the missing text view.
      id = R.id.sectionHeaderTextView;
      TextView sectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTextView == null) {
        break missingId;
      }

      return new FmsSectionHeaderListItemLayoutBinding((LinearLayout) rootView,
          sectionHeaderItemLayout, sectionHeaderTextView);
    }
    // getResourceName supplies the package:type/entry name of the missing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
