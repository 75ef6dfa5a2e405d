/*
 * Binds the fund-elements layout to typed fields. inflate builds the view tree from
 * R.layout.fms_fund_elements_layout and hands its root to bind. bind finds each required child by
 * id and builds the binding, whose fields are final. The root must be a LinearLayout, and it
 * serves as both rootView and fundFieldWrapper. A missing child makes bind throw instead of
 * returning a partial binding.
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

public final class FmsFundElementsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fundElementsLinearLayout;

  @NonNull
  public final LinearLayout fundFieldWrapper;

  @NonNull
  public final TextView fundSectionHeaderTextView;

  private FmsFundElementsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fundElementsLinearLayout, @NonNull LinearLayout fundFieldWrapper,
      @NonNull TextView fundSectionHeaderTextView) {
    this.rootView = rootView;
    this.fundElementsLinearLayout = fundElementsLinearLayout;
    this.fundFieldWrapper = fundFieldWrapper;
    this.fundSectionHeaderTextView = fundSectionHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsFundElementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsFundElementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the new root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is then done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fms_fund_elements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsFundElementsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block, which skips the return. Only
    // the first missing view in lookup order is reported, and later views are never searched.
    missingId: {
      LinearLayout fundElementsLinearLayout = ViewBindings.findChildViewById(rootView, R.id.fundElementsLinearLayout);
      if (fundElementsLinearLayout == null) {
        id = R.id.fundElementsLinearLayout;
        break missingId;
      }

      // The root layout itself is the fund field wrapper
      LinearLayout fundFieldWrapper = (LinearLayout) rootView;

      TextView fundSectionHeaderTextView = ViewBindings.findChildViewById(rootView, R.id.fundSectionHeaderTextView);
      if (fundSectionHeaderTextView == null) {
        id = R.id.fundSectionHeaderTextView;
        break missingId;
      }

      return new FmsFundElementsLayoutBinding((LinearLayout) rootView, fundElementsLinearLayout,
          fundFieldWrapper, fundSectionHeaderTextView);
    }
    // Reached only through a break; turns the stored numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
