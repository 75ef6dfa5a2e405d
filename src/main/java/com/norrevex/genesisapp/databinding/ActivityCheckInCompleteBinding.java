/*
 * Wraps the check-in complete layout, whose root is a ScrollView, in an object that holds one
 * typed reference per view with an id, so callers can skip repeated lookups. Both inflate
 * overloads inflate the layout and pass the root to bind. bind can also be called directly on a
 * root inflated elsewhere. It finds each child by id in a fixed order and passes them to the
 * private constructor. If any child is absent it throws a NullPointerException naming that id, so
 * a caller gets either a complete binding or none.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityCheckInCompleteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than a plain
   * View, so callers can use scrolling methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final TextView badgeNumber;

  @NonNull
  public final Button checkInMorePeople;

  @NonNull
  public final RecyclerView checkedInPeopleList;

  @NonNull
  public final ImageView checkinCheckIcon;

  /**
   * The Guideline fields are ConstraintLayout position markers that take no input, but bind still
   * requires each one, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndRecycler;

  @NonNull
  public final Guideline guidelineEndShadow;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartRecycler;

  @NonNull
  public final Guideline guidelineStartShadow;

  @NonNull
  public final ImageButton ministryoneClose;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final ScrollView parentLayout;

  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final TextView titleLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActivityCheckInCompleteBinding(@NonNull ScrollView rootView,
      @NonNull TextView badgeLabel, @NonNull TextView badgeNumber,
      @NonNull Button checkInMorePeople, @NonNull RecyclerView checkedInPeopleList,
      @NonNull ImageView checkinCheckIcon, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndRecycler, @NonNull Guideline guidelineEndShadow,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartRecycler,
      @NonNull Guideline guidelineStartShadow, @NonNull ImageButton ministryoneClose,
      @NonNull ScrollView parentLayout, @NonNull ConstraintLayout sccrmSignInLayout,
      @NonNull TextView titleLayout) {
    this.rootView = rootView;
    this.badgeLabel = badgeLabel;
    this.badgeNumber = badgeNumber;
    this.checkInMorePeople = checkInMorePeople;
    this.checkedInPeopleList = checkedInPeopleList;
    this.checkinCheckIcon = checkinCheckIcon;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndRecycler = guidelineEndRecycler;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStart = guidelineStart;
    this.guidelineStartRecycler = guidelineStartRecycler;
    this.guidelineStartShadow = guidelineStartShadow;
    this.ministryoneClose = ministryoneClose;
    this.parentLayout = parentLayout;
    this.sccrmSignInLayout = sccrmSignInLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout
    // width and height attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit the parent's
    // type, while the adding is left to the next step. parent must not be null when attachToParent
    // is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_check_in_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // block, id still holds that view's id for the message below. Only the first absent view in
    // this order is reported. For example, with badgeLabel present and badgeNumber absent, the
    // block stops at the second step and names badgeNumber.
    missingId: {
      id = R.id.badgeLabel;
      TextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.badgeNumber;
      TextView badgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumber == null) {
        break missingId;
      }

      id = R.id.checkInMorePeople;
      Button checkInMorePeople = ViewBindings.findChildViewById(rootView, id);
      if (checkInMorePeople == null) {
        break missingId;
      }

      id = R.id.checkedInPeopleList;
      RecyclerView checkedInPeopleList = ViewBindings.findChildViewById(rootView, id);
      if (checkedInPeopleList == null) {
        break missingId;
      }

      id = R.id.checkinCheckIcon;
      ImageView checkinCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinCheckIcon == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEndRecycler;
      Guideline guidelineEndRecycler = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndRecycler == null) {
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

      id = R.id.guidelineStartRecycler;
      Guideline guidelineStartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartRecycler == null) {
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

      // No lookup or null check is needed because the root itself is this view. If the inflated
      // root is not a ScrollView, this cast throws ClassCastException instead of the missing-id
      // error.
      ScrollView parentLayout = (ScrollView) rootView;

      id = R.id.sccrmSignInLayout;
      ConstraintLayout sccrmSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (sccrmSignInLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups above returned views, so every constructor argument
      // is non-null.
      return new ActivityCheckInCompleteBinding((ScrollView) rootView, badgeLabel, badgeNumber,
          checkInMorePeople, checkedInPeopleList, checkinCheckIcon, guidelineEnd,
          guidelineEndRecycler, guidelineEndShadow, guidelineStart, guidelineStartRecycler,
          guidelineStartShadow, ministryoneClose, parentLayout, sccrmSignInLayout, titleLayout);
    }
    // The name comes back as package, type and entry, for example
    // com.norrevex.genesisapp:id/badgeLabel, so the message points at the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it, and a layout that lacks
    // a required id fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
