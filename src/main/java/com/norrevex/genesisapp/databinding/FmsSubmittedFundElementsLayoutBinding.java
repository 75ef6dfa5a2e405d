/*
 * Binds the fms_submitted_fund_elements_layout resource: a LinearLayout root holding a header
 * TextView and a fundElementsLinearLayout container. Inflating loads the layout and hands the root
 * to bind. bind resolves the two children by id and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class FmsSubmittedFundElementsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fundElementsLinearLayout;

  @NonNull
  public final LinearLayout fundFieldWrapper;

  @NonNull
  public final TextView fundSectionHeaderTextView;

  private FmsSubmittedFundElementsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static FmsSubmittedFundElementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSubmittedFundElementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is this layout's root and
    // not parent. Calling with attachToParent true and a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fms_submitted_fund_elements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSubmittedFundElementsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. fundElementsLinearLayout is checked before
    // fundSectionHeaderTextView, so if both are absent only the first is named.
    missingId: {
      id = R.id.fundElementsLinearLayout;
      LinearLayout fundElementsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundElementsLinearLayout == null) {
        break missingId;
      }

      // fundFieldWrapper and rootView end up as the same LinearLayout. The cast fails with
      // ClassCastException if the layout root is any other type.
      LinearLayout fundFieldWrapper = (LinearLayout) rootView;

      id = R.id.fundSectionHeaderTextView;
      TextView fundSectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (fundSectionHeaderTextView == null) {
        break missingId;
      }

      // Reached only after both child lookups succeed.
      return new FmsSubmittedFundElementsLayoutBinding((LinearLayout) rootView,
          fundElementsLinearLayout, fundFieldWrapper, fundSectionHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
