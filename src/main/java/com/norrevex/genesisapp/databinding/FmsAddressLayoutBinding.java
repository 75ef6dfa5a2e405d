/*
 * Inflates and binds an address form layout: five TextInputEditText fields, each paired with its
 * own CustomTextInputLayout, plus a section header, all found under a LinearLayout root. Inflation
 * funnels into bind, which does every lookup and throws on the first missing view. The constructor
 * only stores the checked references. The root itself serves as addressWrapper, so getRoot and
 * that field return the same object, and no lookup is made for it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.genesisapp.R;

public final class FmsAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText addressCity;

  @NonNull
  public final CustomTextInputLayout addressCityTextInputLayout;

  @NonNull
  public final TextInputEditText addressLineOne;

  @NonNull
  public final CustomTextInputLayout addressLineOneTextInputLayout;

  @NonNull
  public final TextInputEditText addressLineTwo;

  @NonNull
  public final CustomTextInputLayout addressLineTwoTextInputLayout;

  @NonNull
  public final TextView addressSectionHeader;

  @NonNull
  public final TextInputEditText addressState;

  @NonNull
  public final CustomTextInputLayout addressStateTextInputLayout;

  /**
   * Same object as rootView; bind takes it from the root by a cast instead of searching the
   * children.
   */
  @NonNull
  public final LinearLayout addressWrapper;

  @NonNull
  public final TextInputEditText addressZipCode;

  @NonNull
  public final CustomTextInputLayout addressZipCodeTextInputLayout;

  /**
   * Called only from bind with views that are already checked; rootView and addressWrapper both
   * receive the root reference.
   */
  private FmsAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText addressCity,
      @NonNull CustomTextInputLayout addressCityTextInputLayout,
      @NonNull TextInputEditText addressLineOne,
      @NonNull CustomTextInputLayout addressLineOneTextInputLayout,
      @NonNull TextInputEditText addressLineTwo,
      @NonNull CustomTextInputLayout addressLineTwoTextInputLayout,
      @NonNull TextView addressSectionHeader, @NonNull TextInputEditText addressState,
      @NonNull CustomTextInputLayout addressStateTextInputLayout,
      @NonNull LinearLayout addressWrapper, @NonNull TextInputEditText addressZipCode,
      @NonNull CustomTextInputLayout addressZipCodeTextInputLayout) {
    this.rootView = rootView;
    this.addressCity = addressCity;
    this.addressCityTextInputLayout = addressCityTextInputLayout;
    this.addressLineOne = addressLineOne;
    this.addressLineOneTextInputLayout = addressLineOneTextInputLayout;
    this.addressLineTwo = addressLineTwo;
    this.addressLineTwoTextInputLayout = addressLineTwoTextInputLayout;
    this.addressSectionHeader = addressSectionHeader;
    this.addressState = addressState;
    this.addressStateTextInputLayout = addressStateTextInputLayout;
    this.addressWrapper = addressWrapper;
    this.addressZipCode = addressZipCode;
    this.addressZipCodeTextInputLayout = addressZipCodeTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so parent only supplies layout parameters;
    // an attach happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fms_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in the same checks that bind applies to a view inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static FmsAddressLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view, skipping the
    // return and falling through to the throw. Only the first missing view in this order is named.
    missingId: {
      id = R.id.addressCity;
      TextInputEditText addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.addressCityTextInputLayout;
      // The edit text and its layout have separate ids and separate checks, so a layout that has
      // addressCity but lacks its wrapper still fails here.
      CustomTextInputLayout addressCityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.addressLineOne;
      TextInputEditText addressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (addressLineOne == null) {
        break missingId;
      }

      id = R.id.addressLineOneTextInputLayout;
      CustomTextInputLayout addressLineOneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLineOneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.addressLineTwo;
      TextInputEditText addressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (addressLineTwo == null) {
        break missingId;
      }

      id = R.id.addressLineTwoTextInputLayout;
      CustomTextInputLayout addressLineTwoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLineTwoTextInputLayout == null) {
        break missingId;
      }

      id = R.id.addressSectionHeader;
      TextView addressSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressSectionHeader == null) {
        break missingId;
      }

      id = R.id.addressState;
      TextInputEditText addressState = ViewBindings.findChildViewById(rootView, id);
      if (addressState == null) {
        break missingId;
      }

      id = R.id.addressStateTextInputLayout;
      CustomTextInputLayout addressStateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressStateTextInputLayout == null) {
        break missingId;
      }

      // No id is set for this step because the root is the wrapper and cannot go missing; a
      // non-LinearLayout root throws ClassCastException here, before the zip code lookups run.
      LinearLayout addressWrapper = (LinearLayout) rootView;

      id = R.id.addressZipCode;
      TextInputEditText addressZipCode = ViewBindings.findChildViewById(rootView, id);
      if (addressZipCode == null) {
        break missingId;
      }

      id = R.id.addressZipCodeTextInputLayout;
      CustomTextInputLayout addressZipCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressZipCodeTextInputLayout == null) {
        break missingId;
      }

      // rootView and addressWrapper come from the same cast, which already succeeded above, so
      // this cast cannot fail.
      return new FmsAddressLayoutBinding((LinearLayout) rootView, addressCity,
          addressCityTextInputLayout, addressLineOne, addressLineOneTextInputLayout, addressLineTwo,
          addressLineTwoTextInputLayout, addressSectionHeader, addressState,
          addressStateTextInputLayout, addressWrapper, addressZipCode, addressZipCodeTextInputLayout);
    }
    // id still holds the last lookup that was tried, which is the one that returned null; its
    // resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
