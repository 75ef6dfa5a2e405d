/*
 * Gathers the views of the activity_link_using_email_and_phone layout into final typed fields: a
 * ScrollView root, email and phone EditText inputs with their titles, four ConstraintLayout
 * guidelines, the mbLeafLogo image, the ministryoneClose image button, two buttons, more text
 * views and the sccrmSignInLayout constraint layout. inflate creates a detached tree and passes it
 * to bind. bind finds the sixteen children by id in a fixed order and builds the binding only when
 * every one is present; otherwise it throws naming the first absent view.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * View binding for the {@code activity_link_using_email_and_phone} layout.
 */
public final class ActivityLinkUsingEmailAndPhoneBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the inflated top element to ScrollView, so a
   * different top element throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailTitle;

  /**
   * Guidelines draw nothing, yet bind treats them like any other child: a layout without any one
   * of the four guideline ids fails to bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndShadow;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartShadow;

  @NonNull
  public final ImageView mbLeafLogo;

  @NonNull
  public final ImageButton ministryoneClose;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView orText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final AppCompatButton signInWithUsernamePasswordBtn;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get a binding is bind, which has already checked every argument
   * for null.
   */
  private ActivityLinkUsingEmailAndPhoneBinding(@NonNull ScrollView rootView,
      @NonNull TextView description, @NonNull EditText emailInput, @NonNull TextView emailTitle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndShadow,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartShadow,
      @NonNull ImageView mbLeafLogo, @NonNull ImageButton ministryoneClose, @NonNull Button nextBtn,
      @NonNull TextView orText, @NonNull EditText phoneInput, @NonNull TextView phoneTitle,
      @NonNull ConstraintLayout sccrmSignInLayout,
      @NonNull AppCompatButton signInWithUsernamePasswordBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStart = guidelineStart;
    this.guidelineStartShadow = guidelineStartShadow;
    this.mbLeafLogo = mbLeafLogo;
    this.ministryoneClose = ministryoneClose;
    this.nextBtn = nextBtn;
    this.orText = orText;
    this.phoneInput = phoneInput;
    this.phoneTitle = phoneTitle;
    this.sccrmSignInLayout = sccrmSignInLayout;
    this.signInWithUsernamePasswordBtn = signInWithUsernamePasswordBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkUsingEmailAndPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkUsingEmailAndPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only contributes layout params; attaching
    // happens through addView and needs a non-null parent.
    View view = inflater.inflate(R.layout.activity_link_using_email_and_phone, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityLinkUsingEmailAndPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups go in field order and stop at the first absent id; for instance, if phoneInput and
    // title were both missing, the break happens with id set to R.id.phoneInput and title is never
    // searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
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

      id = R.id.mbLeafLogo;
      ImageView mbLeafLogo = ViewBindings.findChildViewById(rootView, id);
      if (mbLeafLogo == null) {
        break missingId;
      }

      // The resource id has an underscore, ministryone_close, while the field drops it; a missing
      // view is reported under the resource name, not the field name.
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

      id = R.id.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      // This constraint layout is found by id below the root, so it is a separate view from the
      // ScrollView that getRoot returns.
      id = R.id.sccrmSignInLayout;
      ConstraintLayout sccrmSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (sccrmSignInLayout == null) {
        break missingId;
      }

      id = R.id.signInWithUsernamePasswordBtn;
      AppCompatButton signInWithUsernamePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInWithUsernamePasswordBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded by here, so no field is null; the root cast is the last
      // check.
      return new ActivityLinkUsingEmailAndPhoneBinding((ScrollView) rootView, description,
          emailInput, emailTitle, guidelineEnd, guidelineEndShadow, guidelineStart,
          guidelineStartShadow, mbLeafLogo, ministryoneClose, nextBtn, orText, phoneInput,
          phoneTitle, sccrmSignInLayout, signInWithUsernamePasswordBtn, title);
    }
    // Reached only through a break, with id naming the first view not found; getResourceName
    // yields a package:type/entry name, and it throws Resources.NotFoundException for an id the
    // resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
