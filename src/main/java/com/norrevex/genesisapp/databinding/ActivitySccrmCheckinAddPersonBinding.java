/*
 * Binds the views of the add-person check-in layout into typed final fields so callers can reach
 * each widget without looking it up again. Callers either start from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or call bind directly on a root
 * they already hold. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. When every lookup
 * succeeds, bind passes all the views to the private constructor. The object keeps no other state,
 * and getRoot returns the layout root it was built from.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance holds the views of one inflated layout; all fields are final, so binding another
 * layout means calling bind or inflate again and getting a new object.
 */
public final class ActivitySccrmCheckinAddPersonBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes this same object into the field rootAddPerson
   * as well, so both refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBackground;

  @NonNull
  public final AppCompatTextView addPerson;

  @NonNull
  public final AppCompatTextView addPhotoTitle;

  @NonNull
  public final AppCompatTextView additionalInfo;

  @NonNull
  public final AppCompatEditText badgeNoteInput;

  @NonNull
  public final AppCompatTextView badgeNoteTitle;

  @NonNull
  public final AppCompatEditText birthInput;

  @NonNull
  public final AppCompatTextView birthTitle;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView checkInTitle;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatTextView emailTitle;

  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final AppCompatTextView firstNameTitle;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only an absent view
   * fails.
   */
  @NonNull
  public final View genderSpinnerUnderline;

  @NonNull
  public final AppCompatTextView genderTitle;

  /**
   * Guidelines are required like the visible widgets: removing one from the layout makes bind
   * throw for its id.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineInputEnd;

  @NonNull
  public final Guideline guidelineInputStart;

  @NonNull
  public final Guideline guidelineMiddleEnd;

  @NonNull
  public final Guideline guidelineMiddleStart;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayoutCompat headerLinearLayout;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final AppCompatTextView lastNameTitle;

  /**
   * Declared as Button, so the view under this id must be a Button or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button nextBtn;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatTextView phoneTitle;

  @NonNull
  public final ImageView photoAdd;

  /**
   * Declared as CircleImageView, so the view under this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView profileFab;

  @NonNull
  public final AppCompatSpinner relationshipSpinner;

  @NonNull
  public final View relationshipSpinnerUnderline;

  @NonNull
  public final AppCompatTextView relationshipTitle;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so it is always the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootAddPerson;

  @NonNull
  public final ConstraintLayout sccrmAddPerson;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View topDivider;

  /**
   * Private, and only bind calls it, so every instance comes from a run in which every lookup
   * returned a view; it only stores its arguments.
   */
  private ActivitySccrmCheckinAddPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addBackground, @NonNull AppCompatTextView addPerson,
      @NonNull AppCompatTextView addPhotoTitle, @NonNull AppCompatTextView additionalInfo,
      @NonNull AppCompatEditText badgeNoteInput, @NonNull AppCompatTextView badgeNoteTitle,
      @NonNull AppCompatEditText birthInput, @NonNull AppCompatTextView birthTitle,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView checkInTitle,
      @NonNull AppCompatEditText emailInput, @NonNull AppCompatTextView emailTitle,
      @NonNull AppCompatEditText firstNameInput, @NonNull AppCompatTextView firstNameTitle,
      @NonNull AppCompatSpinner genderSpinner, @NonNull View genderSpinnerUnderline,
      @NonNull AppCompatTextView genderTitle, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineInputEnd,
      @NonNull Guideline guidelineInputStart, @NonNull Guideline guidelineMiddleEnd,
      @NonNull Guideline guidelineMiddleStart, @NonNull Guideline guidelineStart,
      @NonNull LinearLayoutCompat headerLinearLayout, @NonNull AppCompatEditText lastNameInput,
      @NonNull AppCompatTextView lastNameTitle, @NonNull Button nextBtn,
      @NonNull AppCompatEditText phoneInput, @NonNull AppCompatTextView phoneTitle,
      @NonNull ImageView photoAdd, @NonNull CircleImageView profileFab,
      @NonNull AppCompatSpinner relationshipSpinner, @NonNull View relationshipSpinnerUnderline,
      @NonNull AppCompatTextView relationshipTitle, @NonNull RelativeLayout rootAddPerson,
      @NonNull ConstraintLayout sccrmAddPerson, @NonNull ScrollView scrollView,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.addBackground = addBackground;
    this.addPerson = addPerson;
    this.addPhotoTitle = addPhotoTitle;
    this.additionalInfo = additionalInfo;
    this.badgeNoteInput = badgeNoteInput;
    this.badgeNoteTitle = badgeNoteTitle;
    this.birthInput = birthInput;
    this.birthTitle = birthTitle;
    this.cancelButton = cancelButton;
    this.checkInTitle = checkInTitle;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.firstNameInput = firstNameInput;
    this.firstNameTitle = firstNameTitle;
    this.genderSpinner = genderSpinner;
    this.genderSpinnerUnderline = genderSpinnerUnderline;
    this.genderTitle = genderTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineHeader = guidelineHeader;
    this.guidelineInputEnd = guidelineInputEnd;
    this.guidelineInputStart = guidelineInputStart;
    this.guidelineMiddleEnd = guidelineMiddleEnd;
    this.guidelineMiddleStart = guidelineMiddleStart;
    this.guidelineStart = guidelineStart;
    this.headerLinearLayout = headerLinearLayout;
    this.lastNameInput = lastNameInput;
    this.lastNameTitle = lastNameTitle;
    this.nextBtn = nextBtn;
    this.phoneInput = phoneInput;
    this.phoneTitle = phoneTitle;
    this.photoAdd = photoAdd;
    this.profileFab = profileFab;
    this.relationshipSpinner = relationshipSpinner;
    this.relationshipSpinnerUnderline = relationshipSpinnerUnderline;
    this.relationshipTitle = relationshipTitle;
    this.rootAddPerson = rootAddPerson;
    this.sccrmAddPerson = sccrmAddPerson;
    this.scrollView = scrollView;
    this.topDivider = topDivider;
  }

  /**
   * Returns the RelativeLayout that bind received; the narrower return type lets callers use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's own layout parameters from the
   * layout file are not applied until a caller adds it to a container.
   */
  @NonNull
  public static ActivitySccrmCheckinAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build the root's layout params during inflation;
   * attachment happens afterwards through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySccrmCheckinAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed here: with true the inflater would return the parent instead of the layout
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_sccrm_checkin_add_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so the parent's other children never satisfy a lookup, even
    // after attachment.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout. Depending on which problem is met first in
   * lookup order, it throws NullPointerException for an absent id or ClassCastException for a view
   * of the wrong class or a root that is not a RelativeLayout.
   */
  @NonNull
  public static ActivitySccrmCheckinAddPersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order shown and stop at the first null. For example, if both photoAdd and
    // topDivider are absent, only photoAdd is reported, because the block exits before topDivider
    // is searched.
    missingId: {
      // id is reassigned before each lookup so that, when a break leaves the block, it holds
      // exactly the id whose lookup failed.
      id = R.id.addBackground;
      // findChildViewById returns a type inferred from this variable, so a view of another class
      // under this id fails here with ClassCastException rather than returning null.
      ImageView addBackground = ViewBindings.findChildViewById(rootView, id);
      if (addBackground == null) {
        break missingId;
      }

      id = R.id.addPerson;
      AppCompatTextView addPerson = ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      id = R.id.addPhotoTitle;
      AppCompatTextView addPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoTitle == null) {
        break missingId;
      }

      id = R.id.additionalInfo;
      AppCompatTextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.badgeNoteInput;
      AppCompatEditText badgeNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (badgeNoteInput == null) {
        break missingId;
      }

      id = R.id.badgeNoteTitle;
      AppCompatTextView badgeNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeNoteTitle == null) {
        break missingId;
      }

      id = R.id.birthInput;
      AppCompatEditText birthInput = ViewBindings.findChildViewById(rootView, id);
      if (birthInput == null) {
        break missingId;
      }

      id = R.id.birthTitle;
      AppCompatTextView birthTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthTitle == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkInTitle;
      AppCompatTextView checkInTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInTitle == null) {
        break missingId;
      }

      id = R.id.emailInput;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      AppCompatTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      AppCompatEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.firstNameTitle;
      AppCompatTextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      AppCompatSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.genderSpinnerUnderline;
      View genderSpinnerUnderline = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinnerUnderline == null) {
        break missingId;
      }

      id = R.id.genderTitle;
      AppCompatTextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineHeader;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.guidelineInputEnd;
      Guideline guidelineInputEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInputEnd == null) {
        break missingId;
      }

      id = R.id.guidelineInputStart;
      Guideline guidelineInputStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInputStart == null) {
        break missingId;
      }

      id = R.id.guidelineMiddleEnd;
      Guideline guidelineMiddleEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleEnd == null) {
        break missingId;
      }

      id = R.id.guidelineMiddleStart;
      Guideline guidelineMiddleStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleStart == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayoutCompat headerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      AppCompatEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameTitle;
      AppCompatTextView lastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTitle == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      AppCompatTextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.photoAdd;
      ImageView photoAdd = ViewBindings.findChildViewById(rootView, id);
      if (photoAdd == null) {
        break missingId;
      }

      id = R.id.profileFab;
      CircleImageView profileFab = ViewBindings.findChildViewById(rootView, id);
      if (profileFab == null) {
        break missingId;
      }

      id = R.id.relationshipSpinner;
      AppCompatSpinner relationshipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relationshipSpinner == null) {
        break missingId;
      }

      id = R.id.relationshipSpinnerUnderline;
      View relationshipSpinnerUnderline = ViewBindings.findChildViewById(rootView, id);
      if (relationshipSpinnerUnderline == null) {
        break missingId;
      }

      id = R.id.relationshipTitle;
      AppCompatTextView relationshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups only search below rootView.
      // No null check is needed, but a root of another class fails here with ClassCastException,
      // and only after all the earlier lookups have succeeded.
      RelativeLayout rootAddPerson = (RelativeLayout) rootView;

      id = R.id.sccrmAddPerson;
      ConstraintLayout sccrmAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (sccrmAddPerson == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the first argument,
      // so getRoot and rootAddPerson return the same object.
      return new ActivitySccrmCheckinAddPersonBinding((RelativeLayout) rootView, addBackground,
          addPerson, addPhotoTitle, additionalInfo, badgeNoteInput, badgeNoteTitle, birthInput,
          birthTitle, cancelButton, checkInTitle, emailInput, emailTitle, firstNameInput,
          firstNameTitle, genderSpinner, genderSpinnerUnderline, genderTitle, guidelineEnd,
          guidelineHeader, guidelineInputEnd, guidelineInputStart, guidelineMiddleEnd,
          guidelineMiddleStart, guidelineStart, headerLinearLayout, lastNameInput, lastNameTitle,
          nextBtn, phoneInput, phoneTitle, photoAdd, profileFab, relationshipSpinner,
          relationshipSpinnerUnderline, relationshipTitle, rootAddPerson, sccrmAddPerson,
          scrollView, topDivider);
    }
    // id still holds the id of the failed lookup, so getResourceName gives its full name, e.g.
    // "com.norrevex.genesisapp:id/addPerson".
    String missingId = rootView.getResources().getResourceName(id);
    // id is assigned before every break, so the value used above always names a real failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
