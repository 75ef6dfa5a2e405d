/*
 * Binds the add-another footer layout: a LinearLayout root containing one required Button. Either
 * inflate overload builds the layout and passes its root to bind. bind finds the button by ID and,
 * if it is absent, throws a NullPointerException naming that ID. Otherwise the root is cast and
 * reused as sectionFooterAddButtonFieldsetLayout, so that field and getRoot return the same view.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsSectionFieldsetFooterAddAnotherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up among the root's descendants by its ID; binding fails if it is absent.
   */
  @NonNull
  public final Button fieldsetFooterAddButton;

  @NonNull
  public final LinearLayout sectionFooterAddButtonFieldsetLayout;

  private FmsSectionFieldsetFooterAddAnotherBinding(@NonNull LinearLayout rootView,
      @NonNull Button fieldsetFooterAddButton,
      @NonNull LinearLayout sectionFooterAddButtonFieldsetLayout) {
    this.rootView = rootView;
    this.fieldsetFooterAddButton = fieldsetFooterAddButton;
    this.sectionFooterAddButtonFieldsetLayout = sectionFooterAddButtonFieldsetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSectionFieldsetFooterAddAnotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSectionFieldsetFooterAddAnotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params of the parent's type
    // while keeping the inflated root as the value that bind receives.
    View root = inflater.inflate(R.layout.fms_section_fieldset_footer_add_another, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSectionFieldsetFooterAddAnotherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a break leaves it naming the missing button for the message
    // below.
    missingId: {
      id = R.id.fieldsetFooterAddButton;
      Button fieldsetFooterAddButton = ViewBindings.findChildViewById(rootView, id);
      if (fieldsetFooterAddButton == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported before a
      // root of the wrong type would be.
      LinearLayout sectionFooterAddButtonFieldsetLayout = (LinearLayout) rootView;

      return new FmsSectionFieldsetFooterAddAnotherBinding((LinearLayout) rootView,
          fieldsetFooterAddButton, sectionFooterAddButtonFieldsetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
