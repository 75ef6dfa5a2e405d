/*
 * Holds typed references to the views of the activity_sign_up layout that bind looks up, plus a
 * nested ToolbarLayoutBinding for the toolbar include. Callers get an instance from inflate, which
 * builds the view tree from the layout and passes its root to bind, or by calling bind directly on
 * an already inflated root. bind resolves every view once, in a fixed sequence. It then either
 * returns a fully populated binding or throws NullPointerException naming the first id it failed
 * to find, so no field is ever left null. Afterwards the fields and getRoot give direct access
 * with no further lookups.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * Implements ViewBinding so generic code can call getRoot; every field is final and set only by
 * the private constructor, which only bind calls.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot; it is the same object as
   * signInCoordinatorLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountDetailsTextView;

  @NonNull
  public final LinearLayout accountDetailsWrapper;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final EditText cPasswordEditText;

  @NonNull
  public final EditText cPinEditText;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final LinearLayout nameInputsWrapper;

  @NonNull
  public final RelativeLayout noProfileWrapper;

  @NonNull
  public final LinearLayout passInputsWrapper;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView personalInfoTextView;

  @NonNull
  public final LinearLayout personalInfoWrapper;

  @NonNull
  public final EditText pinEditText;

  @NonNull
  public final TextView privacyCaptionNoFormatTextView;

  @NonNull
  public final TextView privacyCaptionWithFormatTextView;

  @NonNull
  public final LinearLayout privacyWrapper;

  @NonNull
  public final LinearLayout securityInputsWrapper;

  @NonNull
  public final TextView securityTextView;

  @NonNull
  public final LinearLayout securityWrapper;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it can never be the view
   * reported missing.
   */
  @NonNull
  public final RelativeLayout signInCoordinatorLayout;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout titleWrapper;

  /**
   * Nested binding for the toolbar include; callers reach toolbar views through its fields instead
   * of through a raw View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayoutWrapper;

  @NonNull
  public final EditText zipcodeEditText;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; it only stores
   * references and checks nothing itself.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountDetailsTextView, @NonNull LinearLayout accountDetailsWrapper,
      @NonNull EditText addressEditText, @NonNull EditText cPasswordEditText,
      @NonNull EditText cPinEditText, @NonNull NestedScrollView contentScrollView,
      @NonNull EditText emailEditText, @NonNull EditText firstNameEditText,
      @NonNull TextView headerTextView, @NonNull EditText lastNameEditText,
      @NonNull LinearLayout nameInputsWrapper, @NonNull RelativeLayout noProfileWrapper,
      @NonNull LinearLayout passInputsWrapper, @NonNull EditText passwordEditText,
      @NonNull TextView personalInfoTextView, @NonNull LinearLayout personalInfoWrapper,
      @NonNull EditText pinEditText, @NonNull TextView privacyCaptionNoFormatTextView,
      @NonNull TextView privacyCaptionWithFormatTextView, @NonNull LinearLayout privacyWrapper,
      @NonNull LinearLayout securityInputsWrapper, @NonNull TextView securityTextView,
      @NonNull LinearLayout securityWrapper, @NonNull RelativeLayout signInCoordinatorLayout,
      @NonNull TextView subTitleTextView, @NonNull Button submitButton,
      @NonNull LinearLayout titleWrapper, @NonNull ToolbarLayoutBinding toolbarLayoutWrapper,
      @NonNull EditText zipcodeEditText) {
    this.rootView = rootView;
    this.accountDetailsTextView = accountDetailsTextView;
    this.accountDetailsWrapper = accountDetailsWrapper;
    this.addressEditText = addressEditText;
    this.cPasswordEditText = cPasswordEditText;
    this.cPinEditText = cPinEditText;
    this.contentScrollView = contentScrollView;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.headerTextView = headerTextView;
    this.lastNameEditText = lastNameEditText;
    this.nameInputsWrapper = nameInputsWrapper;
    this.noProfileWrapper = noProfileWrapper;
    this.passInputsWrapper = passInputsWrapper;
    this.passwordEditText = passwordEditText;
    this.personalInfoTextView = personalInfoTextView;
    this.personalInfoWrapper = personalInfoWrapper;
    this.pinEditText = pinEditText;
    this.privacyCaptionNoFormatTextView = privacyCaptionNoFormatTextView;
    this.privacyCaptionWithFormatTextView = privacyCaptionWithFormatTextView;
    this.privacyWrapper = privacyWrapper;
    this.securityInputsWrapper = securityInputsWrapper;
    this.securityTextView = securityTextView;
    this.securityWrapper = securityWrapper;
    this.signInCoordinatorLayout = signInCoordinatorLayout;
    this.subTitleTextView = subTitleTextView;
    this.submitButton = submitButton;
    this.titleWrapper = titleWrapper;
    this.toolbarLayoutWrapper = toolbarLayoutWrapper;
    this.zipcodeEditText = zipcodeEditText;
  }

  /**
   * Returns the RelativeLayout root; the narrower return type than ViewBinding's View lets callers
   * use it as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards only when asked. Passing
   * parent to inflate still lets the root's layout attributes produce LayoutParams suited to that
   * parent. attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a lookup failure in bind leaves the root already added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because it is cast for signInCoordinatorLayout and for the
   * constructor; any other type throws ClassCastException once the earlier lookups pass.
   */
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it. The return inside is
    // therefore reached only when all lookups succeeded, and after a break id holds the id that
    // failed.
    missingId: {
      // Lookups run in field-name order rather than layout order, and only the first missing view
      // in this sequence is reported. For example, with both emailEditText and zipcodeEditText
      // absent, the error names emailEditText and zipcodeEditText is never checked.
      id = R.id.accountDetailsTextView;
      // findChildViewById searches beneath the root and returns null when no view has this id. A
      // view with this id but a different type throws ClassCastException at this assignment
      // instead of being reported as missing.
      TextView accountDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsTextView == null) {
        break missingId;
      }

      id = R.id.accountDetailsWrapper;
      LinearLayout accountDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.cPasswordEditText;
      EditText cPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (cPasswordEditText == null) {
        break missingId;
      }

      id = R.id.cPinEditText;
      EditText cPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (cPinEditText == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputsWrapper;
      LinearLayout nameInputsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameInputsWrapper == null) {
        break missingId;
      }

      id = R.id.noProfileWrapper;
      RelativeLayout noProfileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noProfileWrapper == null) {
        break missingId;
      }

      id = R.id.passInputsWrapper;
      LinearLayout passInputsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passInputsWrapper == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoTextView;
      TextView personalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoTextView == null) {
        break missingId;
      }

      id = R.id.personalInfoWrapper;
      LinearLayout personalInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoWrapper == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      EditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.privacyCaptionNoFormatTextView;
      TextView privacyCaptionNoFormatTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyCaptionNoFormatTextView == null) {
        break missingId;
      }

      id = R.id.privacyCaptionWithFormatTextView;
      TextView privacyCaptionWithFormatTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyCaptionWithFormatTextView == null) {
        break missingId;
      }

      id = R.id.privacyWrapper;
      LinearLayout privacyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (privacyWrapper == null) {
        break missingId;
      }

      id = R.id.securityInputsWrapper;
      LinearLayout securityInputsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (securityInputsWrapper == null) {
        break missingId;
      }

      id = R.id.securityTextView;
      TextView securityTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityTextView == null) {
        break missingId;
      }

      id = R.id.securityWrapper;
      LinearLayout securityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (securityWrapper == null) {
        break missingId;
      }

      // No null check is needed here: the root was passed in non-null, and a root that is not a
      // RelativeLayout fails the cast with ClassCastException rather than yielding null.
      RelativeLayout signInCoordinatorLayout = (RelativeLayout) rootView;

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleWrapper;
      LinearLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutWrapper;
      // Looked up as a plain View, not a specific widget type, since it is only passed on to
      // ToolbarLayoutBinding.bind to build the nested binding.
      View toolbarLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutWrapper == null) {
        break missingId;
      }
      // Runs before zipcodeEditText is checked, so if this call throws, the zipcode lookup never
      // happens.
      ToolbarLayoutBinding binding_toolbarLayoutWrapper = ToolbarLayoutBinding.bind(toolbarLayoutWrapper);

      id = R.id.zipcodeEditText;
      EditText zipcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeEditText == null) {
        break missingId;
      }

      // The root is cast again rather than reusing signInCoordinatorLayout; both arguments are the
      // same object, so getRoot and signInCoordinatorLayout always return the same view.
      return new ActivitySignUpBinding((RelativeLayout) rootView, accountDetailsTextView,
          accountDetailsWrapper, addressEditText, cPasswordEditText, cPinEditText, contentScrollView,
          emailEditText, firstNameEditText, headerTextView, lastNameEditText, nameInputsWrapper,
          noProfileWrapper, passInputsWrapper, passwordEditText, personalInfoTextView,
          personalInfoWrapper, pinEditText, privacyCaptionNoFormatTextView,
          privacyCaptionWithFormatTextView, privacyWrapper, securityInputsWrapper, securityTextView,
          securityWrapper, signInCoordinatorLayout, subTitleTextView, submitButton, titleWrapper,
          binding_toolbarLayoutWrapper, zipcodeEditText);
    }
    // Reached only via break; getResourceName turns the numeric id into its resource name so the
    // message identifies the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, signalling that a
    // required view is absent from the tree this root came from.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
