/*
 * Binds the file upload field layout, exposing 18 views as final fields. They cover the title,
 * description and optional texts, the upload area with its image and label, the filename row with
 * its two icons, a progress bar row, a close button in its frame, and the error, file URL and
 * template texts. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind fills fileUploadWrapper with the root itself and finds the other 17 views by id, one
 * after another. If any of those is absent, no binding is returned and a NullPointerException
 * reports the first missing id.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * Each instance wraps one view tree that is already built, and its final fields never change which
 * views they point to.
 */
public final class FmsFileUploadLayoutBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot, and the same view as
   * fileUploadWrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout closeButtonLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView fieldDescription;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final TextView fileTemplateText;

  @NonNull
  public final LinearLayout fileUploadWrapper;

  @NonNull
  public final TextView fileUrl;

  @NonNull
  public final ImageView filenameIcon;

  @NonNull
  public final ImageView filenameIconCompleted;

  @NonNull
  public final LinearLayout filenameLayout;

  @NonNull
  public final TextView filenameText;

  @NonNull
  public final TextView optionalText;

  /**
   * This is held as a plain ProgressBar. The binding sets no progress or visibility, so all of
   * that state comes from callers.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ConstraintLayout uploadConstraintLayout;

  @NonNull
  public final ImageView uploadImageView;

  @NonNull
  public final TextView uploadTextView;

  private FmsFileUploadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull FrameLayout closeButtonLayout,
      @NonNull TextView errorTextView, @NonNull TextView fieldDescription,
      @NonNull TextView fieldTitle, @NonNull TextView fileTemplateText,
      @NonNull LinearLayout fileUploadWrapper, @NonNull TextView fileUrl,
      @NonNull ImageView filenameIcon, @NonNull ImageView filenameIconCompleted,
      @NonNull LinearLayout filenameLayout, @NonNull TextView filenameText,
      @NonNull TextView optionalText, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarLayout,
      @NonNull ConstraintLayout uploadConstraintLayout, @NonNull ImageView uploadImageView,
      @NonNull TextView uploadTextView) {
    // The constructor only stores references, and bind has already found every view before calling
    // it.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonLayout = closeButtonLayout;
    this.errorTextView = errorTextView;
    this.fieldDescription = fieldDescription;
    this.fieldTitle = fieldTitle;
    this.fileTemplateText = fileTemplateText;
    this.fileUploadWrapper = fileUploadWrapper;
    this.fileUrl = fileUrl;
    this.filenameIcon = filenameIcon;
    this.filenameIconCompleted = filenameIconCompleted;
    this.filenameLayout = filenameLayout;
    this.filenameText = filenameText;
    this.optionalText = optionalText;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.uploadConstraintLayout = uploadConstraintLayout;
    this.uploadImageView = uploadImageView;
    this.uploadTextView = uploadTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsFileUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and stays unattached until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsFileUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, then added by addView if attachToParent is true.
    // This way bind gets the layout root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.fms_file_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsFileUploadLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field-name order and id is updated before each one, so the exception names
      // the first missing view. Views after it are never searched for.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonLayout;
      FrameLayout closeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonLayout == null) {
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

      id = R.id.fileTemplateText;
      TextView fileTemplateText = ViewBindings.findChildViewById(rootView, id);
      if (fileTemplateText == null) {
        break missingId;
      }

      // There is no lookup here because the root is the wrapper. This cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout fileUploadWrapper = (LinearLayout) rootView;

      id = R.id.fileUrl;
      TextView fileUrl = ViewBindings.findChildViewById(rootView, id);
      if (fileUrl == null) {
        break missingId;
      }

      id = R.id.filenameIcon;
      ImageView filenameIcon = ViewBindings.findChildViewById(rootView, id);
      if (filenameIcon == null) {
        break missingId;
      }

      id = R.id.filenameIconCompleted;
      ImageView filenameIconCompleted = ViewBindings.findChildViewById(rootView, id);
      if (filenameIconCompleted == null) {
        break missingId;
      }

      id = R.id.filenameLayout;
      LinearLayout filenameLayout = ViewBindings.findChildViewById(rootView, id);
      if (filenameLayout == null) {
        break missingId;
      }

      id = R.id.filenameText;
      TextView filenameText = ViewBindings.findChildViewById(rootView, id);
      if (filenameText == null) {
        break missingId;
      }

      id = R.id.optionalText;
      TextView optionalText = ViewBindings.findChildViewById(rootView, id);
      if (optionalText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // The lookup result is typed by assignment, so a view with this id of another class would
      // fail with ClassCastException rather than the missing-view message.
      id = R.id.uploadConstraintLayout;
      ConstraintLayout uploadConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadConstraintLayout == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      ImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      id = R.id.uploadTextView;
      TextView uploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadTextView == null) {
        break missingId;
      }

      // This is reached only when all 17 lookups succeeded. The root is cast again for the
      // rootView field, giving the same object as fileUploadWrapper.
      return new FmsFileUploadLayoutBinding((LinearLayout) rootView, closeButton, closeButtonLayout,
          errorTextView, fieldDescription, fieldTitle, fileTemplateText, fileUploadWrapper, fileUrl,
          filenameIcon, filenameIconCompleted, filenameLayout, filenameText, optionalText,
          progressBar, progressBarLayout, uploadConstraintLayout, uploadImageView, uploadTextView);
    }
    // For example, if filenameText is absent, the checks from closeButton through filenameLayout
    // pass, id is R.id.filenameText at the break, and the message ends in id/filenameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
