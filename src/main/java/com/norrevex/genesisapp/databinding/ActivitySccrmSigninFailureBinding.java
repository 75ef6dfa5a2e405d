/*
 * Binds the sign-in failure layout, whose ConstraintLayout root holds a round church image, a
 * description, two guidelines and two buttons. inflate builds the tree from
 * R.layout.activity_sccrm_signin_failure and passes it to bind. bind looks up six child views by
 * id, stops at the first one missing and throws with that view's resource name. sccrmSignInLayout
 * is not looked up but taken from the root itself, so it and getRoot return the same object.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySccrmSigninFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's CircleImageView, so the layout must declare that class for this field
   * to be filled.
   */
  @NonNull
  public final CircleImageView churchImage;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton ministryoneClose;

  /**
   * Same object as rootView; bind reuses the root for it.
   */
  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  /**
   * Called only from bind once all six lookups have succeeded, with the root passed in for both
   * rootView and sccrmSignInLayout.
   */
  private ActivitySccrmSigninFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView churchImage, @NonNull Button closeBtn,
      @NonNull TextView description, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageButton ministryoneClose,
      @NonNull ConstraintLayout sccrmSignInLayout) {
    this.rootView = rootView;
    this.churchImage = churchImage;
    this.closeBtn = closeBtn;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ministryoneClose = ministryoneClose;
    this.sccrmSignInLayout = sccrmSignInLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySccrmSigninFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySccrmSigninFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the root to it is left to the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sccrm_signin_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySccrmSigninFailureBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here so that, after a break, the message below names exactly
    // the view that was missing.
    int id;
    missingId: {
      // Checks run in field order, and the first null ends the block. For example, a layout
      // without closeBtn fails on the second lookup, and description and the rest are never
      // searched.
      id = R.id.churchImage;
      CircleImageView churchImage = ViewBindings.findChildViewById(rootView, id);
      if (churchImage == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ministryone_close;
      ImageButton ministryoneClose = ViewBindings.findChildViewById(rootView, id);
      if (ministryoneClose == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused. This step cannot fail on a missing
      // id, only with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout sccrmSignInLayout = (ConstraintLayout) rootView;

      return new ActivitySccrmSigninFailureBinding((ConstraintLayout) rootView, churchImage,
          closeBtn, description, guidelineEnd, guidelineStart, ministryoneClose, sccrmSignInLayout);
    }
    // The numeric id is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
