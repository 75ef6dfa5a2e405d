/*
 * Gives callers typed access to the views of the validation-code-question layout. It offers two
 * FrameLayout choices and privacy text, but no input field. Both inflate overloads create the tree
 * and delegate to bind. bind requires ten children by id and takes the root itself as the outer
 * ConstraintLayout. An instance is built only when all lookups succeed, and keeps no state beyond
 * those references.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivitySccrmValidationCodeQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Typed as FrameLayout. bind's assignment casts the view found under emailCodeBtn to this type,
   * and any other class throws ClassCastException.
   */
  @NonNull
  public final FrameLayout emailCodeBtn;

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

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final FrameLayout textCodeBtn;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and it runs only after all ten lookups are non-null.
   */
  private ActivitySccrmValidationCodeQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull FrameLayout emailCodeBtn,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndShadow,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartShadow,
      @NonNull ImageButton ministryoneClose, @NonNull TextView privacyText,
      @NonNull ConstraintLayout sccrmSignInLayout, @NonNull FrameLayout textCodeBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.emailCodeBtn = emailCodeBtn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStart = guidelineStart;
    this.guidelineStartShadow = guidelineStartShadow;
    this.ministryoneClose = ministryoneClose;
    this.privacyText = privacyText;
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
  public static ActivitySccrmValidationCodeQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySccrmValidationCodeQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. If it returned the parent,
    // bind would search the parent's tree.
    View root = inflater.inflate(R.layout.activity_sccrm_validation_code_question, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The root is added before bind, so it
      // stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySccrmValidationCodeQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId:
    {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emailCodeBtn;
      FrameLayout emailCodeBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // This cast comes before the textCodeBtn and title lookups. A root that is not a
      // ConstraintLayout throws ClassCastException even if either of those views is also missing.
      ConstraintLayout sccrmSignInLayout = (ConstraintLayout) rootView;

      id = R.id.textCodeBtn;
      FrameLayout textCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (textCodeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySccrmValidationCodeQuestionBinding((ConstraintLayout) rootView, description,
          emailCodeBtn, guidelineEnd, guidelineEndShadow, guidelineStart, guidelineStartShadow,
          ministryoneClose, privacyText, sccrmSignInLayout, textCodeBtn, title);
    }
    // For example, with only textCodeBtn absent, id is R.id.textCodeBtn on exit. title is never
    // checked, and the message carries textCodeBtn's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
