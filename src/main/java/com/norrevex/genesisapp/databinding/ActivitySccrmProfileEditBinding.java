/*
 * Binds the views of the layout `R.layout.activity_sccrm_profile_edit` to typed, final fields, so
 * callers can reach each view without repeated `findViewById` calls. Control enters through one of
 * the two `inflate` methods or directly through `bind`. Both `inflate` methods finish in `bind`.
 * `bind` looks up every required id under the root in a fixed order and builds the binding only
 * when all of them are found. If any lookup returns null, the search stops at that id and `bind`
 * throws an exception that names the missing resource. The finished object never changes and holds
 * no state beyond these view references.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder for the inflated view tree. The constructor is private, so the only way to get
 * an instance is the static `bind`, directly or through `inflate`, and every field has passed
 * `bind`'s null check by then.
 */
public final class ActivitySccrmProfileEditBinding implements ViewBinding {
  /**
   * The view handed to `bind`, cast to ConstraintLayout. `getRoot` returns it, and every other
   * field is a descendant found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three FrameLayout fields, along with `makeThisMyPrimaryAddress` and
   * `removeSecondaryAddress`. They are bound as plain containers, so any tap handling on them
   * comes from code that uses this binding.
   */
  @NonNull
  public final FrameLayout addSecondaryAddress;

  @NonNull
  public final EditText addressInput;

  /**
   * Fields ending in 2 mirror their unsuffixed partners with the same view type (EditText,
   * TextView, AppCompatSpinner or AppCompatEditText). Code that fills or reads one set usually has
   * to treat the other set the same way, or the two will drift apart.
   */
  @NonNull
  public final EditText addressInput2;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressTitle2;

  /**
   * Bound as AppCompatSpinner, so the layout element with this id must be that class or a
   * subclass. A different type fails with ClassCastException inside `bind`.
   */
  @NonNull
  public final AppCompatSpinner addressTypeSpinner;

  @NonNull
  public final AppCompatSpinner addressTypeSpinner2;

  @NonNull
  public final TextView addressTypeTitle;

  @NonNull
  public final TextView addressTypeTitle2;

  /**
   * Typed as AppCompatTextView rather than Button. A listener attached here sees a text view, and
   * changing the layout element to a Button would break the cast in `bind` unless this type
   * changes too.
   */
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText cityInput2;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView cityTitle2;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final EditText countryInput2;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final TextView countryTitle2;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailTitle;

  /**
   * Unlike the plain EditText inputs, the start and end date fields are AppCompatEditText. The
   * type must match in the layout, the field, the constructor parameter and `bind`'s local
   * variable.
   */
  @NonNull
  public final AppCompatEditText endDateInput;

  @NonNull
  public final AppCompatEditText endDateInput2;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final TextView endDateTitle2;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final TextView firstNameTitle;

  /**
   * The seven Guideline fields are ConstraintLayout positioning helpers that draw nothing. They
   * are still required by `bind`, so deleting or renaming a guideline in the layout makes binding
   * throw at runtime.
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

  @NonNull
  public final EditText homePhoneInput;

  @NonNull
  public final TextView homePhoneTitle;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final TextView lastNameTitle;

  @NonNull
  public final FrameLayout makeThisMyPrimaryAddress;

  @NonNull
  public final EditText mobilePhoneInput;

  @NonNull
  public final TextView mobilePhoneTitle;

  /**
   * The only field typed as android.widget.Button. The layout element with this id must be a
   * Button or a subclass of it.
   */
  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView personalAndContactInfo;

  @NonNull
  public final ImageView photoAdd;

  @NonNull
  public final EditText preferredNameInput;

  @NonNull
  public final TextView preferredNameTitle;

  @NonNull
  public final TextView primaryAddress;

  /**
   * CircleImageView comes from the de.hdodenhof library. That library must stay on the classpath,
   * and the layout must declare this exact class, for the lookup and cast to succeed.
   */
  @NonNull
  public final CircleImageView profileFab;

  @NonNull
  public final FrameLayout removeSecondaryAddress;

  /**
   * A ConstraintLayout nested under the root and distinct from `rootView`. `bind` finds it and its
   * siblings by searching from the root, so views inside it are also bound directly from the root.
   */
  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final TextView secondaryAddress;

  @NonNull
  public final AppCompatEditText startDateInput;

  @NonNull
  public final AppCompatEditText startDateInput2;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDateTitle2;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final EditText stateInput2;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final TextView stateTitle2;

  @NonNull
  public final TextView title;

  /**
   * Bound from the snake_case id `white_background`, not from an id spelled like the field.
   * Searching the layout for `whiteBackground` will not find this view.
   */
  @NonNull
  public final CircleImageView whiteBackground;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText zipInput2;

  @NonNull
  public final TextView zipTitle;

  @NonNull
  public final TextView zipTitle2;

  /**
   * Stores each looked-up view as given, with no checks, because `bind` has already rejected
   * nulls. The parameter order matches the field order, and `bind`'s `new` call must pass its
   * arguments in exactly this order.
   */
  private ActivitySccrmProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addSecondaryAddress, @NonNull EditText addressInput,
      @NonNull EditText addressInput2, @NonNull TextView addressTitle,
      @NonNull TextView addressTitle2, @NonNull AppCompatSpinner addressTypeSpinner,
      @NonNull AppCompatSpinner addressTypeSpinner2, @NonNull TextView addressTypeTitle,
      @NonNull TextView addressTypeTitle2, @NonNull AppCompatTextView cancelButton,
      @NonNull EditText cityInput, @NonNull EditText cityInput2, @NonNull TextView cityTitle,
      @NonNull TextView cityTitle2, @NonNull EditText countryInput, @NonNull EditText countryInput2,
      @NonNull TextView countryTitle, @NonNull TextView countryTitle2, @NonNull EditText emailInput,
      @NonNull TextView emailTitle, @NonNull AppCompatEditText endDateInput,
      @NonNull AppCompatEditText endDateInput2, @NonNull TextView endDateTitle,
      @NonNull TextView endDateTitle2, @NonNull EditText firstNameInput,
      @NonNull TextView firstNameTitle, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndShadow, @NonNull Guideline guidelineEndbtn,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartShadow,
      @NonNull Guideline guidelineStartbtn, @NonNull Guideline guidelineSubmit,
      @NonNull EditText homePhoneInput, @NonNull TextView homePhoneTitle,
      @NonNull EditText lastNameInput, @NonNull TextView lastNameTitle,
      @NonNull FrameLayout makeThisMyPrimaryAddress, @NonNull EditText mobilePhoneInput,
      @NonNull TextView mobilePhoneTitle, @NonNull Button nextBtn,
      @NonNull TextView personalAndContactInfo, @NonNull ImageView photoAdd,
      @NonNull EditText preferredNameInput, @NonNull TextView preferredNameTitle,
      @NonNull TextView primaryAddress, @NonNull CircleImageView profileFab,
      @NonNull FrameLayout removeSecondaryAddress, @NonNull ConstraintLayout sccrmSignInLayout,
      @NonNull TextView secondaryAddress, @NonNull AppCompatEditText startDateInput,
      @NonNull AppCompatEditText startDateInput2, @NonNull TextView startDateTitle,
      @NonNull TextView startDateTitle2, @NonNull EditText stateInput,
      @NonNull EditText stateInput2, @NonNull TextView stateTitle, @NonNull TextView stateTitle2,
      @NonNull TextView title, @NonNull CircleImageView whiteBackground,
      @NonNull EditText zipInput, @NonNull EditText zipInput2, @NonNull TextView zipTitle,
      @NonNull TextView zipTitle2) {
    this.rootView = rootView;
    this.addSecondaryAddress = addSecondaryAddress;
    this.addressInput = addressInput;
    this.addressInput2 = addressInput2;
    this.addressTitle = addressTitle;
    this.addressTitle2 = addressTitle2;
    this.addressTypeSpinner = addressTypeSpinner;
    this.addressTypeSpinner2 = addressTypeSpinner2;
    this.addressTypeTitle = addressTypeTitle;
    this.addressTypeTitle2 = addressTypeTitle2;
    this.cancelButton = cancelButton;
    this.cityInput = cityInput;
    this.cityInput2 = cityInput2;
    this.cityTitle = cityTitle;
    this.cityTitle2 = cityTitle2;
    this.countryInput = countryInput;
    this.countryInput2 = countryInput2;
    this.countryTitle = countryTitle;
    this.countryTitle2 = countryTitle2;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.endDateInput = endDateInput;
    this.endDateInput2 = endDateInput2;
    this.endDateTitle = endDateTitle;
    this.endDateTitle2 = endDateTitle2;
    this.firstNameInput = firstNameInput;
    this.firstNameTitle = firstNameTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineEndbtn = guidelineEndbtn;
    this.guidelineStart = guidelineStart;
    this.guidelineStartShadow = guidelineStartShadow;
    this.guidelineStartbtn = guidelineStartbtn;
    this.guidelineSubmit = guidelineSubmit;
    this.homePhoneInput = homePhoneInput;
    this.homePhoneTitle = homePhoneTitle;
    this.lastNameInput = lastNameInput;
    this.lastNameTitle = lastNameTitle;
    this.makeThisMyPrimaryAddress = makeThisMyPrimaryAddress;
    this.mobilePhoneInput = mobilePhoneInput;
    this.mobilePhoneTitle = mobilePhoneTitle;
    this.nextBtn = nextBtn;
    this.personalAndContactInfo = personalAndContactInfo;
    this.photoAdd = photoAdd;
    this.preferredNameInput = preferredNameInput;
    this.preferredNameTitle = preferredNameTitle;
    this.primaryAddress = primaryAddress;
    this.profileFab = profileFab;
    this.removeSecondaryAddress = removeSecondaryAddress;
    this.sccrmSignInLayout = sccrmSignInLayout;
    this.secondaryAddress = secondaryAddress;
    this.startDateInput = startDateInput;
    this.startDateInput2 = startDateInput2;
    this.startDateTitle = startDateTitle;
    this.startDateTitle2 = startDateTitle2;
    this.stateInput = stateInput;
    this.stateInput2 = stateInput2;
    this.stateTitle = stateTitle;
    this.stateTitle2 = stateTitle2;
    this.title = title;
    this.whiteBackground = whiteBackground;
    this.zipInput = zipInput;
    this.zipInput2 = zipInput2;
    this.zipTitle = zipTitle;
    this.zipTitle2 = zipTitle2;
  }

  /**
   * Satisfies the ViewBinding contract. The returned root is the view to hand to `setContentView`
   * or to return from a fragment's view creation, and every bound field lives inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, `LayoutInflater` does not turn
   * the root element's layout attributes into layout params, so the caller or the eventual
   * container decides the root's sizing.
   */
  @NonNull
  public static ActivitySccrmProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySccrmProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach.
    // `LayoutInflater.inflate` with attach true returns the parent instead of the new root, and
    // `bind` needs the root. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sccrm_profile_edit, parent, false);
    // Attaching requires a non-null `parent`; calling with attachToParent true and a null parent
    // reaches `addView` on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after `addView`. If `bind` then throws for a missing view, the inflated root stays
    // attached to `parent`.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a ConstraintLayout. That cast happens only after all
   * lookups succeed, so a missing id is reported before a wrong root type. No partially built
   * binding is ever returned.
   */
  @NonNull
  public static ActivitySccrmProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the single exit for failures. Any `break missingId` skips the
    // constructor call and lands at the exception code, with `id` still holding the id whose
    // lookup returned null.
    missingId: {
      id = R.id.addSecondaryAddress;
      // Searches the children of `rootView` for this id and returns null when none matches. The
      // result is assigned to a typed local, so a view that exists with the wrong class fails with
      // ClassCastException rather than the missing-view exception.
      FrameLayout addSecondaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (addSecondaryAddress == null) {
        break missingId;
      }

      // Lookups run in the fields' alphabetical order, and only the first missing id is reported.
      // If both `addressInput` and `zipTitle2` are absent, the message names only `addressInput`.
      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressInput2;
      EditText addressInput2 = ViewBindings.findChildViewById(rootView, id);
      if (addressInput2 == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.addressTitle2;
      TextView addressTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle2 == null) {
        break missingId;
      }

      id = R.id.addressTypeSpinner;
      AppCompatSpinner addressTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeSpinner == null) {
        break missingId;
      }

      id = R.id.addressTypeSpinner2;
      AppCompatSpinner addressTypeSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeSpinner2 == null) {
        break missingId;
      }

      id = R.id.addressTypeTitle;
      TextView addressTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTitle == null) {
        break missingId;
      }

      id = R.id.addressTypeTitle2;
      TextView addressTypeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTitle2 == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cityInput;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.cityInput2;
      EditText cityInput2 = ViewBindings.findChildViewById(rootView, id);
      if (cityInput2 == null) {
        break missingId;
      }

      id = R.id.cityTitle;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.cityTitle2;
      TextView cityTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle2 == null) {
        break missingId;
      }

      id = R.id.countryInput;
      EditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.countryInput2;
      EditText countryInput2 = ViewBindings.findChildViewById(rootView, id);
      if (countryInput2 == null) {
        break missingId;
      }

      id = R.id.countryTitle;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.countryTitle2;
      TextView countryTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle2 == null) {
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

      id = R.id.endDateInput;
      AppCompatEditText endDateInput = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = R.id.endDateInput2;
      AppCompatEditText endDateInput2 = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput2 == null) {
        break missingId;
      }

      id = R.id.endDateTitle;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.endDateTitle2;
      TextView endDateTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle2 == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.firstNameTitle;
      TextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      // Guideline ids get the same null check as visible views. A layout variant for another
      // configuration must declare every one of them under the same id.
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

      id = R.id.homePhoneInput;
      EditText homePhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneInput == null) {
        break missingId;
      }

      id = R.id.homePhoneTitle;
      TextView homePhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneTitle == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameTitle;
      TextView lastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTitle == null) {
        break missingId;
      }

      id = R.id.makeThisMyPrimaryAddress;
      FrameLayout makeThisMyPrimaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (makeThisMyPrimaryAddress == null) {
        break missingId;
      }

      id = R.id.mobilePhoneInput;
      EditText mobilePhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneInput == null) {
        break missingId;
      }

      id = R.id.mobilePhoneTitle;
      TextView mobilePhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneTitle == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.personalAndContactInfo;
      TextView personalAndContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalAndContactInfo == null) {
        break missingId;
      }

      id = R.id.photoAdd;
      ImageView photoAdd = ViewBindings.findChildViewById(rootView, id);
      if (photoAdd == null) {
        break missingId;
      }

      id = R.id.preferredNameInput;
      EditText preferredNameInput = ViewBindings.findChildViewById(rootView, id);
      if (preferredNameInput == null) {
        break missingId;
      }

      id = R.id.preferredNameTitle;
      TextView preferredNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferredNameTitle == null) {
        break missingId;
      }

      id = R.id.primaryAddress;
      TextView primaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddress == null) {
        break missingId;
      }

      id = R.id.profileFab;
      CircleImageView profileFab = ViewBindings.findChildViewById(rootView, id);
      if (profileFab == null) {
        break missingId;
      }

      id = R.id.removeSecondaryAddress;
      FrameLayout removeSecondaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (removeSecondaryAddress == null) {
        break missingId;
      }

      // Found by searching from the root like every other field, so `bind` does not care whether a
      // view sits directly under the root or deeper inside this nested layout.
      id = R.id.sccrmSignInLayout;
      ConstraintLayout sccrmSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (sccrmSignInLayout == null) {
        break missingId;
      }

      id = R.id.secondaryAddress;
      TextView secondaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAddress == null) {
        break missingId;
      }

      id = R.id.startDateInput;
      AppCompatEditText startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = R.id.startDateInput2;
      AppCompatEditText startDateInput2 = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput2 == null) {
        break missingId;
      }

      id = R.id.startDateTitle;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.startDateTitle2;
      TextView startDateTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle2 == null) {
        break missingId;
      }

      id = R.id.stateInput;
      EditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.stateInput2;
      EditText stateInput2 = ViewBindings.findChildViewById(rootView, id);
      if (stateInput2 == null) {
        break missingId;
      }

      id = R.id.stateTitle;
      TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.stateTitle2;
      TextView stateTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id resource here is `white_background`, while the local variable and field are named
      // `whiteBackground`. Renaming the layout id means editing this lookup.
      id = R.id.white_background;
      CircleImageView whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      id = R.id.zipInput;
      EditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.zipInput2;
      EditText zipInput2 = ViewBindings.findChildViewById(rootView, id);
      if (zipInput2 == null) {
        break missingId;
      }

      id = R.id.zipTitle;
      TextView zipTitle = ViewBindings.findChildViewById(rootView, id);
      if (zipTitle == null) {
        break missingId;
      }

      id = R.id.zipTitle2;
      TextView zipTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (zipTitle2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast of `rootView` throws ClassCastException
      // if the root element is not a ConstraintLayout. Arguments must follow the constructor's
      // order exactly, because swapping two of the same type, such as `cityInput` and
      // `cityInput2`, would still compile but wire the wrong views.
      return new ActivitySccrmProfileEditBinding((ConstraintLayout) rootView, addSecondaryAddress,
          addressInput, addressInput2, addressTitle, addressTitle2, addressTypeSpinner,
          addressTypeSpinner2, addressTypeTitle, addressTypeTitle2, cancelButton, cityInput,
          cityInput2, cityTitle, cityTitle2, countryInput, countryInput2, countryTitle,
          countryTitle2, emailInput, emailTitle, endDateInput, endDateInput2, endDateTitle,
          endDateTitle2, firstNameInput, firstNameTitle, guidelineEnd, guidelineEndShadow,
          guidelineEndbtn, guidelineStart, guidelineStartShadow, guidelineStartbtn, guidelineSubmit,
          homePhoneInput, homePhoneTitle, lastNameInput, lastNameTitle, makeThisMyPrimaryAddress,
          mobilePhoneInput, mobilePhoneTitle, nextBtn, personalAndContactInfo, photoAdd,
          preferredNameInput, preferredNameTitle, primaryAddress, profileFab,
          removeSecondaryAddress, sccrmSignInLayout, secondaryAddress, startDateInput,
          startDateInput2, startDateTitle, startDateTitle2, stateInput, stateInput2, stateTitle,
          stateTitle2, title, whiteBackground, zipInput, zipInput2, zipTitle, zipTitle2);
    }
    // Runs only after a break, turning the numeric id into its full resource name of the form
    // package:type/name. Example: if the layout lacks `zipTitle2`, every earlier lookup succeeds,
    // `id` is `R.id.zipTitle2`, and the message ends with the name `id/zipTitle2` prefixed by the
    // app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message starts with "Missing required
    // view with ID:", followed by the resource name resolved above. Callers of `bind` or `inflate`
    // see this exception whenever the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
