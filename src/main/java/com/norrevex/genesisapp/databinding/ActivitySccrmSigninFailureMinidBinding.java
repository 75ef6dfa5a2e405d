/*
 * Binds the variant of the failure layout that adds a sign-in-with-credentials button next to
 * close, under a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_sccrm_signin_failure_minid and passes it to bind. bind resolves seven children
 * by id in order, throwing on the first one missing with its resource name. bind also reuses the
 * root as sccrmSignInFailureLayout between the sixth and seventh lookups, so that field and
 * getRoot share one object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySccrmSigninFailureMinidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView churchImage;

  /**
   * An AppCompatButton here, unlike the plain Button of the same id in the other failure binding,
   * so code that handles both layouts cannot share one field type without widening to Button.
   */
  @NonNull
  public final AppCompatButton closeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton ministryoneClose;

  /**
   * Same object as rootView, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout sccrmSignInFailureLayout;

  @NonNull
  public final AppCompatButton signInWithCredBtn;

  /**
   * Only bind calls this, after every lookup has passed, so all nine references arrive non-null.
   */
  private ActivitySccrmSigninFailureMinidBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView churchImage, @NonNull AppCompatButton closeBtn,
      @NonNull TextView description, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageButton ministryoneClose,
      @NonNull ConstraintLayout sccrmSignInFailureLayout, @NonNull AppCompatButton signInWithCredBtn) {
    this.rootView = rootView;
    this.churchImage = churchImage;
    this.closeBtn = closeBtn;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ministryoneClose = ministryoneClose;
    this.sccrmSignInFailureLayout = sccrmSignInFailureLayout;
    this.signInWithCredBtn = signInWithCredBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySccrmSigninFailureMinidBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySccrmSigninFailureMinidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done separately, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sccrm_signin_failure_minid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySccrmSigninFailureMinidBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the block leaves the failing id
    // ready for the message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if guidelineStart is
      // missing, the first four pass and id ends at R.id.guidelineStart.
      id = R.id.churchImage;
      CircleImageView churchImage = ViewBindings.findChildViewById(rootView, id);
      if (churchImage == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, id);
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

      // Taken from the root by cast, not searched, so this step cannot report a missing id. It
      // sits between lookups, so a missing signInWithCredBtn is still caught by the next check.
      ConstraintLayout sccrmSignInFailureLayout = (ConstraintLayout) rootView;

      // This is the last required child; if it is absent, the root cast above has already run, but
      // nothing is built.
      id = R.id.signInWithCredBtn;
      AppCompatButton signInWithCredBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInWithCredBtn == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast again here for rootView.
      return new ActivitySccrmSigninFailureMinidBinding((ConstraintLayout) rootView, churchImage,
          closeBtn, description, guidelineEnd, guidelineStart, ministryoneClose,
          sccrmSignInFailureLayout, signInWithCredBtn);
    }
    // Turns the failing numeric id into its resource name so the thrown message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
