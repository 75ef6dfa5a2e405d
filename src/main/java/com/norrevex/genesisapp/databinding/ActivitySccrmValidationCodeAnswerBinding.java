/*
 * Gives callers typed access to the views of the validation-code-answer layout. This includes an
 * EditText for the code, a FrameLayout and a Button as actions, and four guidelines. Both inflate
 * overloads create the tree and defer to bind. bind requires thirteen children by id and takes the
 * root itself as the outer ConstraintLayout. An instance is built only after every lookup
 * succeeds, and then holds nothing but those references.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivitySccrmValidationCodeAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView errorText;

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
  public final Button nextBtn;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final FrameLayout resendCode;

  /**
   * No id lookup fills this field. It is the root cast to ConstraintLayout, not a child of it.
   */
  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after checking that each of the thirteen looked-up
   * views exists.
   */
  private ActivitySccrmValidationCodeAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeInput, @NonNull TextView codeTitle, @NonNull TextView description,
      @NonNull TextView errorText, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndShadow, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStartShadow, @NonNull ImageButton ministryoneClose,
      @NonNull Button nextBtn, @NonNull TextView privacyText, @NonNull FrameLayout resendCode,
      @NonNull ConstraintLayout sccrmSignInLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.codeTitle = codeTitle;
    this.description = description;
    this.errorText = errorText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStart = guidelineStart;
    this.guidelineStartShadow = guidelineStartShadow;
    this.ministryoneClose = ministryoneClose;
    this.nextBtn = nextBtn;
    this.privacyText = privacyText;
    this.resendCode = resendCode;
    this.sccrmSignInLayout = sccrmSignInLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySccrmValidationCodeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySccrmValidationCodeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout root is returned even when attaching. Passing true
    // would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_sccrm_validation_code_answer, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The root is added before bind runs, so
      // it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one missing view is reported per call. Lookups run in a fixed order, and the first null
   * stops the search before later ids are tried.
   */
  @NonNull
  public static ActivitySccrmValidationCodeAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId:
    {
      id = R.id.codeInput;
      // The generic lookup result is cast to EditText on assignment. A view with this id but
      // another type throws ClassCastException instead of being reported as missing.
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.codeTitle;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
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

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.resendCode;
      // resendCode is bound as a FrameLayout, not a Button. Changing its type in the layout
      // changes which cast this assignment performs.
      FrameLayout resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      // This cast runs before the title lookup. So a root that is not a ConstraintLayout throws
      // ClassCastException even when title is also absent.
      ConstraintLayout sccrmSignInLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySccrmValidationCodeAnswerBinding((ConstraintLayout) rootView, codeInput,
          codeTitle, description, errorText, guidelineEnd, guidelineEndShadow, guidelineStart,
          guidelineStartShadow, ministryoneClose, nextBtn, privacyText, resendCode,
          sccrmSignInLayout, title);
    }
    // For example, if every view but title is present, id equals R.id.title when the block exits.
    // getResourceName then gives its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
