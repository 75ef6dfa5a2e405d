/*
 * Keeps typed references to the views of the activity_sccrm_validation_code_question_minid layout,
 * so callers reach them without their own lookups. Both inflate overloads inflate the layout and
 * pass the new root to bind. bind finds each required child by id and builds the instance through
 * the private constructor. A caller can also call bind directly on a view that is already
 * inflated. Every field is final and set once, so an instance reflects the hierarchy as it was at
 * bind time.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivitySccrmValidationCodeQuestionMinidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatButton emailCodeBtn;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndShadow;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartShadow;

  @NonNull
  public final ImageButton ministryoneClose;

  /**
   * Holds the same object as rootView under the root's own layout id. bind casts the root for this
   * field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final AppCompatButton textCodeBtn;

  @NonNull
  public final TextView title;

  private ActivitySccrmValidationCodeQuestionMinidBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull AppCompatButton emailCodeBtn,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndShadow,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartShadow,
      @NonNull ImageButton ministryoneClose, @NonNull ConstraintLayout sccrmSignInLayout,
      @NonNull AppCompatButton textCodeBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.emailCodeBtn = emailCodeBtn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStart = guidelineStart;
    this.guidelineStartShadow = guidelineStartShadow;
    this.ministryoneClose = ministryoneClose;
    this.sccrmSignInLayout = sccrmSignInLayout;
    this.textCodeBtn = textCodeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySccrmValidationCodeQuestionMinidBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySccrmValidationCodeQuestionMinidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. The attach happens
    // separately below, which keeps bind working on the layout's own root rather than on the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_sccrm_validation_code_question_minid, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySccrmValidationCodeQuestionMinidBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still names
    // the view that was not found. Lookups run in field order, so if both description and title
    // are absent, description is the one reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emailCodeBtn;
      AppCompatButton emailCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeBtn == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEndShadow;
      Guideline guidelineEndShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndShadow == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineStartShadow;
      Guideline guidelineStartShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartShadow == null) {
        break missingId;
      }

      id = R.id.ministryone_close;
      ImageButton ministryoneClose = ViewBindings.findChildViewById(rootView, id);
      if (ministryoneClose == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below the root. A root
      // that is not a ConstraintLayout fails here with ClassCastException, not with the missing-id
      // error.
      ConstraintLayout sccrmSignInLayout = (ConstraintLayout) rootView;

      id = R.id.textCodeBtn;
      AppCompatButton textCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (textCodeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySccrmValidationCodeQuestionMinidBinding((ConstraintLayout) rootView,
          description, emailCodeBtn, guidelineEnd, guidelineEndShadow, guidelineStart,
          guidelineStartShadow, ministryoneClose, sccrmSignInLayout, textCodeBtn, title);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
