/*
 * Binds the fieldset header layout: a LinearLayout root with a child wrapper, an image button and
 * two text views. Either inflate overload builds the layout and passes its root to bind. bind
 * finds the four children by ID in a fixed order and throws a NullPointerException naming the
 * first missing one. Between those lookups it casts the root for sectionHeaderFieldsetLayout. Once
 * every lookup succeeds, the private constructor stores the views, and the root is held twice, as
 * rootView and as sectionHeaderFieldsetLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsSectionFieldsetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike sectionHeaderFieldsetLayout, this LinearLayout is a child found by ID, not the root.
   */
  @NonNull
  public final LinearLayout addRemoveButtonsWrapper;

  @NonNull
  public final ImageButton removeElementsImageButton;

  @NonNull
  public final TextView sectionHeaderAmount;

  @NonNull
  public final LinearLayout sectionHeaderFieldsetLayout;

  @NonNull
  public final TextView sectionHeaderTextView;

  private FmsSectionFieldsetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addRemoveButtonsWrapper,
      @NonNull ImageButton removeElementsImageButton, @NonNull TextView sectionHeaderAmount,
      @NonNull LinearLayout sectionHeaderFieldsetLayout,
      @NonNull TextView sectionHeaderTextView) {
    this.rootView = rootView;
    this.addRemoveButtonsWrapper = addRemoveButtonsWrapper;
    this.removeElementsImageButton = removeElementsImageButton;
    this.sectionHeaderAmount = sectionHeaderAmount;
    this.sectionHeaderFieldsetLayout = sectionHeaderFieldsetLayout;
    this.sectionHeaderTextView = sectionHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSectionFieldsetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSectionFieldsetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params of the parent's
    // type. Attaching is done below, because LayoutInflater returns the parent, not the new root,
    // when it attaches.
    View root = inflater.inflate(R.layout.fms_section_fieldset_header, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSectionFieldsetHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so breaking out of this block leaves it holding the ID
      // of the first view not found.
      id = R.id.addRemoveButtonsWrapper;
      LinearLayout addRemoveButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.removeElementsImageButton;
      ImageButton removeElementsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeElementsImageButton == null) {
        break missingId;
      }

      id = R.id.sectionHeaderAmount;
      TextView sectionHeaderAmount = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderAmount == null) {
        break missingId;
      }

      // The root is cast between the lookups. If the root is not a LinearLayout,
      // ClassCastException is thrown here, even when sectionHeaderTextView is also missing, so the
      // missing-ID error for that view is never reached.
      LinearLayout sectionHeaderFieldsetLayout = (LinearLayout) rootView;

      id = R.id.sectionHeaderTextView;
      TextView sectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTextView == null) {
        break missingId;
      }

      return new FmsSectionFieldsetHeaderBinding((LinearLayout) rootView, addRemoveButtonsWrapper,
          removeElementsImageButton, sectionHeaderAmount, sectionHeaderFieldsetLayout,
          sectionHeaderTextView);
    }
    // Converts the missing numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
