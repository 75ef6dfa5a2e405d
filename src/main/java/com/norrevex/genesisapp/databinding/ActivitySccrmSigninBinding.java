/*
 * Wraps the inflated sign-in layout, whose root is a ScrollView, and exposes its twenty child
 * views as final fields so callers do not look views up one by one. Both inflate overloads build
 * the view tree from R.layout.activity_sccrm_signin and then pass it to bind. bind resolves every
 * required child by id and hands them all to the private constructor in one call. A binding is
 * therefore only built with every field non-null; a missing view ends in an exception instead of a
 * partly filled object.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ActivitySccrmSigninBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is typed as ScrollView so callers get the
   * concrete root type without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView churchName;

  @NonNull
  public final ImageButton churchSearch;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dashs;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailTitle;

  /**
   * Guidelines are fields like any other view, so a layout that drops one fails bind even though
   * nothing draws it.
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
  public final AppCompatButton loginWithMinistryIdBtn;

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
  public final TextView privacyText;

  /**
   * Found inside the root by id, so it is a different object from the ScrollView in rootView.
   */
  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final FrameLayout signInWithUsernamePasswordBtn;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after every lookup has succeeded. It stores the references as given and
   * does no checks of its own, relying on bind for the non-null guarantee.
   */
  private ActivitySccrmSigninBinding(@NonNull ScrollView rootView, @NonNull TextView churchName,
      @NonNull ImageButton churchSearch, @NonNull View dashs, @NonNull TextView description,
      @NonNull EditText emailInput, @NonNull TextView emailTitle, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndShadow, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStartShadow, @NonNull AppCompatButton loginWithMinistryIdBtn,
      @NonNull ImageButton ministryoneClose, @NonNull Button nextBtn, @NonNull TextView orText,
      @NonNull EditText phoneInput, @NonNull TextView phoneTitle, @NonNull TextView privacyText,
      @NonNull ConstraintLayout sccrmSignInLayout,
      @NonNull FrameLayout signInWithUsernamePasswordBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.churchName = churchName;
    this.churchSearch = churchSearch;
    this.dashs = dashs;
    this.description = description;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStart = guidelineStart;
    this.guidelineStartShadow = guidelineStartShadow;
    this.loginWithMinistryIdBtn = loginWithMinistryIdBtn;
    this.ministryoneClose = ministryoneClose;
    this.nextBtn = nextBtn;
    this.orText = orText;
    this.phoneInput = phoneInput;
    this.phoneTitle = phoneTitle;
    this.privacyText = privacyText;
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
  public static ActivitySccrmSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySccrmSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent while leaving attachment to the step below. For that step, a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sccrm_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception from bind, after the view has already been
    // added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivitySccrmSigninBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and control breaks out of the
    // labelled block, id still holds the failing id for the message below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view. For example, if emailInput
      // is absent, the four checks before it pass, id is left at R.id.emailInput, and none of the
      // later lookups run.
      id = R.id.churchName;
      TextView churchName = ViewBindings.findChildViewById(rootView, id);
      if (churchName == null) {
        break missingId;
      }

      id = R.id.churchSearch;
      ImageButton churchSearch = ViewBindings.findChildViewById(rootView, id);
      if (churchSearch == null) {
        break missingId;
      }

      id = R.id.dashs;
      View dashs = ViewBindings.findChildViewById(rootView, id);
      if (dashs == null) {
        break missingId;
      }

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

      id = R.id.loginWithMinistryIdBtn;
      AppCompatButton loginWithMinistryIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginWithMinistryIdBtn == null) {
        break missingId;
      }

      // The resource name here uses an underscore while the field is camel case, so searching for
      // one spelling will not find the other.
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

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // This layout is looked up like the other children rather than taken from the root.
      id = R.id.sccrmSignInLayout;
      ConstraintLayout sccrmSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (sccrmSignInLayout == null) {
        break missingId;
      }

      id = R.id.signInWithUsernamePasswordBtn;
      FrameLayout signInWithUsernamePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInWithUsernamePasswordBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new ActivitySccrmSigninBinding((ScrollView) rootView, churchName, churchSearch, dashs,
          description, emailInput, emailTitle, guidelineEnd, guidelineEndShadow, guidelineStart,
          guidelineStartShadow, loginWithMinistryIdBtn, ministryoneClose, nextBtn, orText,
          phoneInput, phoneTitle, privacyText, sccrmSignInLayout, signInWithUsernamePasswordBtn,
          title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind's non-null result holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
