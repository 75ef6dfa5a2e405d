/*
 * Inflates or wraps the signature field layout and exposes its child views as typed fields:
 * several text views, a radio group with two radio buttons, two text inputs each paired with its
 * CustomTextInputLayout, an inner ConstraintLayout, and a pair of image views. Both inflate
 * overloads end in bind, which resolves eighteen ids in a fixed order and throws a
 * NullPointerException on the first one absent. The root LinearLayout is exposed both by getRoot
 * and as signatureWrapper, and the binding keeps no state beyond these final references.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.genesisapp.R;

public final class FmsSignatureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * drawRB, selectStyleRB and signatureRBGroup are each looked up by their own id; the binding
   * sets no checked state, so the selection comes only from the layout or from callers.
   */
  @NonNull
  public final RadioButton drawRB;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView fieldDescription;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final TextView fileUrl;

  /**
   * fullName is the edit field and fullNameTextInputLayout is its CustomTextInputLayout; each has
   * its own lookup, so neither reference is obtained through the other.
   */
  @NonNull
  public final TextInputEditText fullName;

  @NonNull
  public final CustomTextInputLayout fullNameTextInputLayout;

  @NonNull
  public final TextView optionalText;

  @NonNull
  public final RadioButton selectStyleRB;

  @NonNull
  public final TextView selectedFontStyleName;

  /**
   * This ConstraintLayout is found by id below the LinearLayout root, so it is a distinct object
   * from rootView and signatureWrapper.
   */
  @NonNull
  public final ConstraintLayout signatureConstraintLayout;

  @NonNull
  public final TextView signatureDisclaimer;

  @NonNull
  public final TextInputEditText signatureFontChooser;

  @NonNull
  public final CustomTextInputLayout signatureFontChooserTextInputLayout;

  @NonNull
  public final TextView signatureHolderPlaceholderTextView;

  @NonNull
  public final ImageView signatureImageView;

  @NonNull
  public final ImageView signatureImageViewClear;

  @NonNull
  public final RadioGroup signatureRBGroup;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final LinearLayout signatureWrapper;

  /**
   * The constructor is private, so instances come only from bind, which confirms every argument is
   * non-null before calling it.
   */
  private FmsSignatureLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton drawRB,
      @NonNull TextView errorTextView, @NonNull TextView fieldDescription,
      @NonNull TextView fieldTitle, @NonNull TextView fileUrl,
      @NonNull TextInputEditText fullName, @NonNull CustomTextInputLayout fullNameTextInputLayout,
      @NonNull TextView optionalText, @NonNull RadioButton selectStyleRB,
      @NonNull TextView selectedFontStyleName,
      @NonNull ConstraintLayout signatureConstraintLayout,
      @NonNull TextView signatureDisclaimer,
      @NonNull TextInputEditText signatureFontChooser,
      @NonNull CustomTextInputLayout signatureFontChooserTextInputLayout,
      @NonNull TextView signatureHolderPlaceholderTextView, @NonNull ImageView signatureImageView,
      @NonNull ImageView signatureImageViewClear, @NonNull RadioGroup signatureRBGroup,
      @NonNull LinearLayout signatureWrapper) {
    this.rootView = rootView;
    this.drawRB = drawRB;
    this.errorTextView = errorTextView;
    this.fieldDescription = fieldDescription;
    this.fieldTitle = fieldTitle;
    this.fileUrl = fileUrl;
    this.fullName = fullName;
    this.fullNameTextInputLayout = fullNameTextInputLayout;
    this.optionalText = optionalText;
    this.selectStyleRB = selectStyleRB;
    this.selectedFontStyleName = selectedFontStyleName;
    this.signatureConstraintLayout = signatureConstraintLayout;
    this.signatureDisclaimer = signatureDisclaimer;
    this.signatureFontChooser = signatureFontChooser;
    this.signatureFontChooserTextInputLayout = signatureFontChooserTextInputLayout;
    this.signatureHolderPlaceholderTextView = signatureHolderPlaceholderTextView;
    this.signatureImageView = signatureImageView;
    this.signatureImageViewClear = signatureImageViewClear;
    this.signatureRBGroup = signatureRBGroup;
    this.signatureWrapper = signatureWrapper;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflater; attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FmsSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_signature_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSignatureLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first miss: if both fieldTitle and
      // signatureImageView are absent, the exception names fieldTitle only.
      id = R.id.drawRB;
      RadioButton drawRB = ViewBindings.findChildViewById(rootView, id);
      if (drawRB == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.fieldDescription;
      TextView fieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldDescription == null) {
        break missingId;
      }

      id = R.id.fieldTitle;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = R.id.fileUrl;
      TextView fileUrl = ViewBindings.findChildViewById(rootView, id);
      if (fileUrl == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextInputEditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameTextInputLayout;
      CustomTextInputLayout fullNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.optionalText;
      TextView optionalText = ViewBindings.findChildViewById(rootView, id);
      if (optionalText == null) {
        break missingId;
      }

      id = R.id.selectStyleRB;
      RadioButton selectStyleRB = ViewBindings.findChildViewById(rootView, id);
      if (selectStyleRB == null) {
        break missingId;
      }

      id = R.id.selectedFontStyleName;
      TextView selectedFontStyleName = ViewBindings.findChildViewById(rootView, id);
      if (selectedFontStyleName == null) {
        break missingId;
      }

      id = R.id.signatureConstraintLayout;
      // Because the lookup is typed by its assignment, a view with this id that is not a
      // ConstraintLayout throws a ClassCastException instead of reaching the null check.
      ConstraintLayout signatureConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureConstraintLayout == null) {
        break missingId;
      }

      id = R.id.signatureDisclaimer;
      TextView signatureDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (signatureDisclaimer == null) {
        break missingId;
      }

      id = R.id.signatureFontChooser;
      TextInputEditText signatureFontChooser = ViewBindings.findChildViewById(rootView, id);
      if (signatureFontChooser == null) {
        break missingId;
      }

      id = R.id.signatureFontChooserTextInputLayout;
      CustomTextInputLayout signatureFontChooserTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureFontChooserTextInputLayout == null) {
        break missingId;
      }

      id = R.id.signatureHolderPlaceholderTextView;
      TextView signatureHolderPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (signatureHolderPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.signatureImageView;
      ImageView signatureImageView = ViewBindings.findChildViewById(rootView, id);
      if (signatureImageView == null) {
        break missingId;
      }

      id = R.id.signatureImageViewClear;
      ImageView signatureImageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (signatureImageViewClear == null) {
        break missingId;
      }

      id = R.id.signatureRBGroup;
      RadioGroup signatureRBGroup = ViewBindings.findChildViewById(rootView, id);
      if (signatureRBGroup == null) {
        break missingId;
      }

      // The root cast comes after all eighteen lookups succeed, so a root of the wrong type
      // surfaces only once every child id has been found.
      LinearLayout signatureWrapper = (LinearLayout) rootView;

      return new FmsSignatureLayoutBinding((LinearLayout) rootView, drawRB, errorTextView,
          fieldDescription, fieldTitle, fileUrl, fullName, fullNameTextInputLayout, optionalText,
          selectStyleRB, selectedFontStyleName, signatureConstraintLayout, signatureDisclaimer,
          signatureFontChooser, signatureFontChooserTextInputLayout,
          signatureHolderPlaceholderTextView, signatureImageView, signatureImageViewClear,
          signatureRBGroup, signatureWrapper);
    }
    // getResourceName turns the numeric id of the failed lookup into a readable name such as
    // id/signatureRBGroup for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
