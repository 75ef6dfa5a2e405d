/*
 * Holds a typed reference to each view in the activity_sccrm_signin_full_form layout, so callers
 * can reach the sign-in form's inputs, titles, guidelines and buttons without looking them up by
 * ID. A caller either uses inflate, which builds the view tree from the layout and passes its root
 * on to bind, or calls bind directly on a tree that already exists. bind resolves each ID beneath
 * the root in a fixed order and throws at the first one it cannot find. Only when every lookup
 * succeeds does it hand the views to the private constructor. The resulting object never changes,
 * and getRoot returns the tree's root, which is the view a caller attaches or shows.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivitySccrmSigninFullFormBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the root it is given to
   * ConstraintLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input field is paired with a TextView title field next to it; the binding reads no
   * values, so text is taken from these views directly.
   */
  @NonNull
  public final EditText FirstNameInput;

  @NonNull
  public final TextView FirstNameTitle;

  @NonNull
  public final EditText LastNameInput;

  @NonNull
  public final TextView LastNameTitle;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView addressTitle;

  /**
   * Declared as AppCompatEditText rather than EditText, so the matching layout element must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatEditText birthInput;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView description;

  /**
   * The binding sets no adapter or selection on this spinner; whatever code holds the binding has
   * to fill it.
   */
  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final TextView genderTitle;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers; holding them as fields lets
   * code read or move them at runtime, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndShadow;

  @NonNull
  public final Guideline guidelineEndbtn;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartShadow;

  @NonNull
  public final Guideline guidelineStartbtn;

  @NonNull
  public final Guideline guidelineSubmit;

  /**
   * No click listeners are set anywhere in this class, so these buttons and nextBtn do nothing
   * until the holding code attaches handlers.
   */
  @NonNull
  public final ImageButton ministryoneBack;

  @NonNull
  public final ImageButton ministryoneClose;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView privacyText;

  /**
   * A nested ConstraintLayout found by ID under the root, which makes it a different field from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final TextView zipTitle;

  /**
   * Private, so bind is the only way to create an instance, and its null checks ensure no field is
   * ever null.
   */
  private ActivitySccrmSigninFullFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText FirstNameInput, @NonNull TextView FirstNameTitle,
      @NonNull EditText LastNameInput, @NonNull TextView LastNameTitle,
      @NonNull TextView additionalInfo, @NonNull EditText addressInput,
      @NonNull TextView addressTitle, @NonNull AppCompatEditText birthInput,
      @NonNull TextView birthdayTitle, @NonNull EditText cityInput, @NonNull TextView cityTitle,
      @NonNull TextView description, @NonNull AppCompatSpinner genderSpinner,
      @NonNull TextView genderTitle, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndShadow, @NonNull Guideline guidelineEndbtn,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartShadow,
      @NonNull Guideline guidelineStartbtn, @NonNull Guideline guidelineSubmit,
      @NonNull ImageButton ministryoneBack, @NonNull ImageButton ministryoneClose,
      @NonNull Button nextBtn, @NonNull TextView privacyText,
      @NonNull ConstraintLayout sccrmSignInLayout, @NonNull EditText stateInput,
      @NonNull TextView stateTitle, @NonNull TextView title, @NonNull EditText zipInput,
      @NonNull TextView zipTitle) {
    this.rootView = rootView;
    this.FirstNameInput = FirstNameInput;
    this.FirstNameTitle = FirstNameTitle;
    this.LastNameInput = LastNameInput;
    this.LastNameTitle = LastNameTitle;
    this.additionalInfo = additionalInfo;
    this.addressInput = addressInput;
    this.addressTitle = addressTitle;
    this.birthInput = birthInput;
    this.birthdayTitle = birthdayTitle;
    this.cityInput = cityInput;
    this.cityTitle = cityTitle;
    this.description = description;
    this.genderSpinner = genderSpinner;
    this.genderTitle = genderTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineEndbtn = guidelineEndbtn;
    this.guidelineStart = guidelineStart;
    this.guidelineStartShadow = guidelineStartShadow;
    this.guidelineStartbtn = guidelineStartbtn;
    this.guidelineSubmit = guidelineSubmit;
    this.ministryoneBack = ministryoneBack;
    this.ministryoneClose = ministryoneClose;
    this.nextBtn = nextBtn;
    this.privacyText = privacyText;
    this.sccrmSignInLayout = sccrmSignInLayout;
    this.stateInput = stateInput;
    this.stateTitle = stateTitle;
    this.title = title;
    this.zipInput = zipInput;
    this.zipTitle = zipTitle;
  }

  /**
   * Returns the same view that was passed to bind, with no lookup or copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes have nothing to be resolved against, so
   * this form suits a view that becomes the whole content.
   */
  @NonNull
  public static ActivitySccrmSigninFullFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySccrmSigninFullFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: the parent still supplies the root's
    // LayoutParams, and because the view is added explicitly below, the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sccrm_signin_full_form, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise this
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySccrmSigninFullFormBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it still names the view that
    // was missing, and the error path below reads it.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. The first missing ID
    // in this order is therefore the one reported, and views after it are never searched.
    missingId: {
      id = R.id.FirstNameInput;
      // findChildViewById searches the views below the root and returns null when none matches.
      // The generic result takes the local variable's type, so a view of an unrelated class throws
      // ClassCastException here instead of breaking out.
      EditText FirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (FirstNameInput == null) {
        break missingId;
      }

      id = R.id.FirstNameTitle;
      TextView FirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (FirstNameTitle == null) {
        break missingId;
      }

      id = R.id.LastNameInput;
      EditText LastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (LastNameInput == null) {
        break missingId;
      }

      id = R.id.LastNameTitle;
      TextView LastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (LastNameTitle == null) {
        break missingId;
      }

      id = R.id.additionalInfo;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.birthInput;
      // A plain EditText in the layout under this ID would fail the cast to AppCompatEditText at
      // this assignment.
      AppCompatEditText birthInput = ViewBindings.findChildViewById(rootView, id);
      if (birthInput == null) {
        break missingId;
      }

      id = R.id.birthdayTitle;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.cityInput;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.cityTitle;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      AppCompatSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.genderTitle;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      // All seven guideline lookups must succeed even though guidelines draw nothing, so removing
      // one from the layout makes bind throw.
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

      id = R.id.guidelineEndbtn;
      Guideline guidelineEndbtn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndbtn == null) {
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

      id = R.id.guidelineStartbtn;
      Guideline guidelineStartbtn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartbtn == null) {
        break missingId;
      }

      id = R.id.guidelineSubmit;
      Guideline guidelineSubmit = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSubmit == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camelCase, so a search of the layout
      // has to use ministryone_back, not the field name.
      id = R.id.ministryone_back;
      ImageButton ministryoneBack = ViewBindings.findChildViewById(rootView, id);
      if (ministryoneBack == null) {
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

      // This nested layout is resolved like any other child; a missing or renamed ID here fails
      // the whole bind.
      id = R.id.sccrmSignInLayout;
      ConstraintLayout sccrmSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (sccrmSignInLayout == null) {
        break missingId;
      }

      id = R.id.stateInput;
      EditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.stateTitle;
      TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zipInput;
      EditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.zipTitle;
      TextView zipTitle = ViewBindings.findChildViewById(rootView, id);
      if (zipTitle == null) {
        break missingId;
      }

      // Every child was found, but the root itself is cast only now, so a layout whose root is not
      // a ConstraintLayout throws ClassCastException at this point.
      return new ActivitySccrmSigninFullFormBinding((ConstraintLayout) rootView, FirstNameInput,
          FirstNameTitle, LastNameInput, LastNameTitle, additionalInfo, addressInput, addressTitle,
          birthInput, birthdayTitle, cityInput, cityTitle, description, genderSpinner, genderTitle,
          guidelineEnd, guidelineEndShadow, guidelineEndbtn, guidelineStart, guidelineStartShadow,
          guidelineStartbtn, guidelineSubmit, ministryoneBack, ministryoneClose, nextBtn,
          privacyText, sccrmSignInLayout, stateInput, stateTitle, title, zipInput, zipTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, if only
    // zipTitle were missing, the message would end with com.norrevex.genesisapp:id/zipTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
