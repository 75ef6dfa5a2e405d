/*
 * Holds typed references to the file upload field layout: two text labels, a completion icon and a
 * file name text, under a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * finds each child by id in a fixed order and either builds the binding or throws with the first
 * missing id. All fields are final and set once.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsSubmissionFileUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldHelpText;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final ImageView filenameIconCompleted;

  @NonNull
  public final TextView filenameText;

  /**
   * The same object as rootView, since bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private FmsSubmissionFileUploadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fieldHelpText, @NonNull TextView fieldName,
      @NonNull ImageView filenameIconCompleted, @NonNull TextView filenameText,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.fieldHelpText = fieldHelpText;
    this.fieldName = fieldName;
    this.filenameIconCompleted = filenameIconCompleted;
    this.filenameText = filenameText;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSubmissionFileUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSubmissionFileUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fms_submission_file_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSubmissionFileUploadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order sets which id is reported: with both fieldName and filenameText missing, the
    // block is left at fieldName and filenameText is never searched.
    missingId: {
      id = R.id.fieldHelpText;
      TextView fieldHelpText = ViewBindings.findChildViewById(rootView, id);
      if (fieldHelpText == null) {
        break missingId;
      }

      id = R.id.fieldName;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.filenameIconCompleted;
      ImageView filenameIconCompleted = ViewBindings.findChildViewById(rootView, id);
      if (filenameIconCompleted == null) {
        break missingId;
      }

      id = R.id.filenameText;
      TextView filenameText = ViewBindings.findChildViewById(rootView, id);
      if (filenameText == null) {
        break missingId;
      }

      // The cast comes after all lookups here, so a missing child is reported before a root of the
      // wrong type is detected.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new FmsSubmissionFileUploadLayoutBinding((ConstraintLayout) rootView, fieldHelpText,
          fieldName, filenameIconCompleted, filenameText, mainLayout);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
