/*
 * Gives callers typed access to the views of the minid variant of the validation-code-answer
 * layout. Its actions are two AppCompatButtons, and it has no privacy text view. Both inflate
 * overloads inflate that layout and pass the tree to bind. bind looks up twelve children by id, in
 * order, and takes the root itself as the outer ConstraintLayout. An instance exists only after
 * every lookup has succeeded.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySccrmValidationCodeAnswerMinidBinding implements ViewBinding {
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

  /**
   * Typed as AppCompatButton. bind casts the view found under nextBtn to this type, and any other
   * view class there throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AppCompatButton resendCode;

  /**
   * No lookup fills this field. It is the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance can only come from bind, after all twelve lookups have returned
   * non-null.
   */
  private ActivitySccrmValidationCodeAnswerMinidBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeInput, @NonNull TextView codeTitle, @NonNull TextView description,
      @NonNull TextView errorText, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndShadow, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStartShadow, @NonNull ImageButton ministryoneClose,
      @NonNull AppCompatButton nextBtn, @NonNull AppCompatButton resendCode,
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
  public static ActivitySccrmValidationCodeAnswerMinidBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySccrmValidationCodeAnswerMinidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned rather than the parent. Attaching
    // is done separately below, and only on request.
    View root = inflater.inflate(R.layout.activity_sccrm_validation_code_answer_minid, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. Because the view is added first, it stays
      // attached even if bind then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySccrmValidationCodeAnswerMinidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId:
    {
      id = R.id.codeInput;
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
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.resendCode;
      // Here resendCode is an AppCompatButton. A view under that id of another type fails this
      // cast rather than being reported as missing.
      AppCompatButton resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      // The cast precedes the title lookup. If the root is not a ConstraintLayout,
      // ClassCastException is thrown even when title is missing as well.
      ConstraintLayout sccrmSignInLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySccrmValidationCodeAnswerMinidBinding((ConstraintLayout) rootView, codeInput,
          codeTitle, description, errorText, guidelineEnd, guidelineEndShadow, guidelineStart,
          guidelineStartShadow, ministryoneClose, nextBtn, resendCode, sccrmSignInLayout, title);
    }
    // id holds the failed lookup's id. For example, a layout missing only resendCode reports
    // resendCode's full resource name, because title is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
