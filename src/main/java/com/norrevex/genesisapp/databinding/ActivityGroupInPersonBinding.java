/*
 * Binds the in-person group screen layout to typed fields for its back control, badge entry, group
 * list, selection texts, guidelines, next button, person image views and station views. inflate
 * builds the tree from R.layout.activity_group_in_person and passes the root to bind. bind looks
 * up fifteen children in a fixed order and throws on the first one that is absent. layoutParent is
 * not looked up; it is the root itself. The returned object is immutable, and its fields hold the
 * same view instances that are on screen.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGroupInPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backButtonIcon;

  @NonNull
  public final EditText badgeInput;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final TextView groupSelectedText;

  /**
   * The two guidelines are ConstraintLayout helpers that position other views. They draw nothing
   * but are still required, so bind fails if either is removed from the layout.
   */
  @NonNull
  public final Guideline guidelineEndShadow;

  @NonNull
  public final Guideline guidelineStartShadow;

  /**
   * layoutParent and rootView refer to the same ConstraintLayout, so this field and getRoot are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final LinearLayout peopleSelectedLayout;

  @NonNull
  public final ImageView personLogo;

  /**
   * A CircleImageView sits beside the plain ImageView personLogo. bind requires both, whichever
   * one the screen shows.
   */
  @NonNull
  public final CircleImageView personLogoTextVersion;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView stationDescription;

  @NonNull
  public final LinearLayout stationLayout;

  @NonNull
  public final TextView titleLayout;

  /**
   * The constructor only stores references. Every argument has already been checked non-null by
   * bind, which is its one caller.
   */
  private ActivityGroupInPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButtonIcon, @NonNull EditText badgeInput,
      @NonNull TextView badgeTitle, @NonNull RecyclerView groupList,
      @NonNull TextView groupSelectedText, @NonNull Guideline guidelineEndShadow,
      @NonNull Guideline guidelineStartShadow, @NonNull ConstraintLayout layoutParent,
      @NonNull Button nextBtn, @NonNull LinearLayout peopleSelectedLayout,
      @NonNull ImageView personLogo, @NonNull CircleImageView personLogoTextVersion,
      @NonNull TextView personName, @NonNull TextView stationDescription,
      @NonNull LinearLayout stationLayout, @NonNull TextView titleLayout) {
    this.rootView = rootView;
    this.backButtonIcon = backButtonIcon;
    this.badgeInput = badgeInput;
    this.badgeTitle = badgeTitle;
    this.groupList = groupList;
    this.groupSelectedText = groupSelectedText;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStartShadow = guidelineStartShadow;
    this.layoutParent = layoutParent;
    this.nextBtn = nextBtn;
    this.peopleSelectedLayout = peopleSelectedLayout;
    this.personLogo = personLogo;
    this.personLogoTextVersion = personLogoTextVersion;
    this.personName = personName;
    this.stationDescription = stationDescription;
    this.stationLayout = stationLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached, so bind runs on a complete tree either way. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_group_in_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order the constructor takes them. With several views missing, the
      // exception names the earliest one in this sequence, for example backButtonIcon before
      // titleLayout.
      id = R.id.backButtonIcon;
      TextView backButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (backButtonIcon == null) {
        break missingId;
      }

      id = R.id.badgeInput;
      EditText badgeInput = ViewBindings.findChildViewById(rootView, id);
      if (badgeInput == null) {
        break missingId;
      }

      id = R.id.badgeTitle;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.groupList;
      // groupList comes back as the RecyclerView exactly as inflated; bind sets no adapter or
      // layout manager on it.
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.groupSelectedText;
      TextView groupSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectedText == null) {
        break missingId;
      }

      id = R.id.guidelineEndShadow;
      Guideline guidelineEndShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndShadow == null) {
        break missingId;
      }

      id = R.id.guidelineStartShadow;
      Guideline guidelineStartShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartShadow == null) {
        break missingId;
      }

      // The root is reused as layoutParent without a lookup, because it is the root rather than a
      // child. Placing it between the guideline and nextBtn lookups keeps the constructor's
      // argument order.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.peopleSelectedLayout;
      LinearLayout peopleSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleSelectedLayout == null) {
        break missingId;
      }

      id = R.id.personLogo;
      ImageView personLogo = ViewBindings.findChildViewById(rootView, id);
      if (personLogo == null) {
        break missingId;
      }

      id = R.id.personLogoTextVersion;
      // The generic lookup infers CircleImageView from the target variable, so a view with this id
      // of another type would fail with ClassCastException, not with the missing-id error.
      CircleImageView personLogoTextVersion = ViewBindings.findChildViewById(rootView, id);
      if (personLogoTextVersion == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.stationDescription;
      TextView stationDescription = ViewBindings.findChildViewById(rootView, id);
      if (stationDescription == null) {
        break missingId;
      }

      id = R.id.stationLayout;
      LinearLayout stationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All fifteen lookups passed, so every field of the result is non-null, as the field
      // annotations state.
      return new ActivityGroupInPersonBinding((ConstraintLayout) rootView, backButtonIcon,
          badgeInput, badgeTitle, groupList, groupSelectedText, guidelineEndShadow,
          guidelineStartShadow, layoutParent, nextBtn, peopleSelectedLayout, personLogo,
          personLogoTextVersion, personName, stationDescription, stationLayout, titleLayout);
    }
    // Only the failure path reaches this line; a successful run returns from inside the labelled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
