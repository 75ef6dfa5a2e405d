/*
 * Wraps the views of the person-name layout so callers can reach them as typed fields instead of
 * searching by ID. Both inflate overloads build the layout and pass the root to bind. bind looks
 * up each required child, then builds the immutable holder through the private constructor. A
 * missing child stops binding with a NullPointerException that names the ID, so a holder never has
 * a null field. getRoot returns the LinearLayout, which is also exposed as personNameWrapper.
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

public final class FmsPersonNameLayoutBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as personNameWrapper; it is reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText personNameFirstName;

  @NonNull
  public final CustomTextInputLayout personNameFirstNameTextInputLayout;

  @NonNull
  public final TextInputEditText personNameLastName;

  @NonNull
  public final CustomTextInputLayout personNameLastNameTextInputLayout;

  @NonNull
  public final TextView personNameSectionHeaderTextView;

  /**
   * bind does not look this view up among the children: it is the root view itself, cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout personNameWrapper;

  private FmsPersonNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText personNameFirstName,
      @NonNull CustomTextInputLayout personNameFirstNameTextInputLayout,
      @NonNull TextInputEditText personNameLastName,
      @NonNull CustomTextInputLayout personNameLastNameTextInputLayout,
      @NonNull TextView personNameSectionHeaderTextView,
      @NonNull LinearLayout personNameWrapper) {
    this.rootView = rootView;
    this.personNameFirstName = personNameFirstName;
    this.personNameFirstNameTextInputLayout = personNameFirstNameTextInputLayout;
    this.personNameLastName = personNameLastName;
    this.personNameLastNameTextInputLayout = personNameLastNameTextInputLayout;
    this.personNameSectionHeaderTextView = personNameSectionHeaderTextView;
    this.personNameWrapper = personNameWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsPersonNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsPersonNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater builds layout params of
    // the parent's type for the root without adding it. Attaching is done separately below,
    // because LayoutInflater returns the parent rather than the inflated root when it attaches,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.fms_person_name_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsPersonNameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the first view not found. The checks run in a fixed order: if both name
    // fields are missing, the first-name ID is the one reported.
    missingId: {
      id = R.id.personNameFirstName;
      TextInputEditText personNameFirstName = ViewBindings.findChildViewById(rootView, id);
      if (personNameFirstName == null) {
        break missingId;
      }

      id = R.id.personNameFirstNameTextInputLayout;
      CustomTextInputLayout personNameFirstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personNameFirstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.personNameLastName;
      TextInputEditText personNameLastName = ViewBindings.findChildViewById(rootView, id);
      if (personNameLastName == null) {
        break missingId;
      }

      id = R.id.personNameLastNameTextInputLayout;
      CustomTextInputLayout personNameLastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personNameLastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.personNameSectionHeaderTextView;
      TextView personNameSectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (personNameSectionHeaderTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-ID error.
      LinearLayout personNameWrapper = (LinearLayout) rootView;

      return new FmsPersonNameLayoutBinding((LinearLayout) rootView, personNameFirstName,
          personNameFirstNameTextInputLayout, personNameLastName, personNameLastNameTextInputLayout,
          personNameSectionHeaderTextView, personNameWrapper);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
