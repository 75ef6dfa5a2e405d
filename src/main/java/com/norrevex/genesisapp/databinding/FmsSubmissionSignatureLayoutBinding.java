/*
 * Binds the signature layout: a title text, a ConstraintLayout holding an image view, and the
 * LinearLayout root. inflate creates the tree and calls bind. bind looks up the three children by
 * id in order, then reuses the root as signatureWrapper and builds the binding, or throws on the
 * first missing child.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsSubmissionSignatureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final ConstraintLayout signatureConstraintLayout;

  @NonNull
  public final ImageView signatureImageView;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout signatureWrapper;

  private FmsSubmissionSignatureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldTitle, @NonNull ConstraintLayout signatureConstraintLayout,
      @NonNull ImageView signatureImageView, @NonNull LinearLayout signatureWrapper) {
    this.rootView = rootView;
    this.fieldTitle = fieldTitle;
    this.signatureConstraintLayout = signatureConstraintLayout;
    this.signatureImageView = signatureImageView;
    this.signatureWrapper = signatureWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSubmissionSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSubmissionSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the result is the layout root; parent only supplies layout
    // params. parent is added to by hand below, so it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fms_submission_signature_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSubmissionSignatureLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If fieldTitle is present but signatureConstraintLayout is not, control leaves the block with
    // id set to signatureConstraintLayout, and signatureImageView is never looked up.
    missingId: {
      id = R.id.fieldTitle;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = R.id.signatureConstraintLayout;
      ConstraintLayout signatureConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureConstraintLayout == null) {
        break missingId;
      }

      id = R.id.signatureImageView;
      ImageView signatureImageView = ViewBindings.findChildViewById(rootView, id);
      if (signatureImageView == null) {
        break missingId;
      }

      // Cast after the lookups, so missing children are reported before a wrong root type would
      // raise ClassCastException.
      LinearLayout signatureWrapper = (LinearLayout) rootView;

      return new FmsSubmissionSignatureLayoutBinding((LinearLayout) rootView, fieldTitle,
          signatureConstraintLayout, signatureImageView, signatureWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
