/*
 * Keeps typed references to the views of the fragment_people_group_join_filter layout: a location
 * field, two spinners with their labels, guidelines, a divider, and cancel, reset and save
 * controls. inflate builds the tree from the layout and calls bind on its root. bind resolves
 * every required id in a fixed order, stops at the first one missing and reports it by resource
 * name; otherwise it hands all fifteen views to the private constructor. The root is a
 * MotionLayout that serves both as rootView and as motionLayoutContainer.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FragmentPeopleGroupJoinFilterBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Guidelines are real views in the tree, so they are required and bound here like any widget,
   * even though they are never drawn.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout home;

  /**
   * Typed only as View, so a caller needs a cast to use anything more specific.
   */
  @NonNull
  public final View hrTitle;

  @NonNull
  public final TextView joinsGroupsTitle;

  @NonNull
  public final EditText locationEditText;

  @NonNull
  public final TextView meetingDay;

  @NonNull
  public final Spinner meetingDaySpinner;

  @NonNull
  public final TextView meetingTime;

  @NonNull
  public final Spinner meetingTimeSpinner;

  /**
   * The same instance as rootView, since bind assigns it from the cast root.
   */
  @NonNull
  public final MotionLayout motionLayoutContainer;

  @NonNull
  public final TextView nearMe;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final Button save;

  /**
   * Private so that bind is the only way in, which guarantees every field is non-null.
   */
  private FragmentPeopleGroupJoinFilterBinding(@NonNull MotionLayout rootView,
      @NonNull TextView cancelButton, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ConstraintLayout home, @NonNull View hrTitle,
      @NonNull TextView joinsGroupsTitle, @NonNull EditText locationEditText,
      @NonNull TextView meetingDay, @NonNull Spinner meetingDaySpinner,
      @NonNull TextView meetingTime, @NonNull Spinner meetingTimeSpinner,
      @NonNull MotionLayout motionLayoutContainer, @NonNull TextView nearMe,
      @NonNull TextView resetButton, @NonNull Button save) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.home = home;
    this.hrTitle = hrTitle;
    this.joinsGroupsTitle = joinsGroupsTitle;
    this.locationEditText = locationEditText;
    this.meetingDay = meetingDay;
    this.meetingDaySpinner = meetingDaySpinner;
    this.meetingTime = meetingTime;
    this.meetingTimeSpinner = meetingTimeSpinner;
    this.motionLayoutContainer = motionLayoutContainer;
    this.nearMe = nearMe;
    this.resetButton = resetButton;
    this.save = save;
  }

  /**
   * Gives the root as MotionLayout, so motion-specific calls can be made without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleGroupJoinFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleGroupJoinFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false here so that LayoutInflater returns the layout's own root instead of parent.
    // Attaching is done by hand just below, and bind always receives the real root.
    View root = inflater.inflate(R.layout.fragment_people_group_join_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleGroupJoinFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id it was looked up by is then reported.
    int id;
    // Each lookup overwrites id before searching, so at the break id names the first view that was
    // not found; later views are never checked.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.home;
      ConstraintLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.hrTitle;
      View hrTitle = ViewBindings.findChildViewById(rootView, id);
      if (hrTitle == null) {
        break missingId;
      }

      id = R.id.joinsGroupsTitle;
      TextView joinsGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinsGroupsTitle == null) {
        break missingId;
      }

      id = R.id.locationEditText;
      EditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.meetingDay;
      TextView meetingDay = ViewBindings.findChildViewById(rootView, id);
      if (meetingDay == null) {
        break missingId;
      }

      id = R.id.meetingDaySpinner;
      Spinner meetingDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (meetingDaySpinner == null) {
        break missingId;
      }

      id = R.id.meetingTime;
      TextView meetingTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingTime == null) {
        break missingId;
      }

      id = R.id.meetingTimeSpinner;
      Spinner meetingTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (meetingTimeSpinner == null) {
        break missingId;
      }

      // Obtained by casting the root, not by searching for it. A root of another type fails with
      // ClassCastException at this point, once the eleven lookups above have succeeded.
      MotionLayout motionLayoutContainer = (MotionLayout) rootView;

      id = R.id.nearMe;
      TextView nearMe = ViewBindings.findChildViewById(rootView, id);
      if (nearMe == null) {
        break missingId;
      }

      id = R.id.resetButton;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast again for the rootView
      // argument.
      return new FragmentPeopleGroupJoinFilterBinding((MotionLayout) rootView, cancelButton,
          guidelineEnd, guidelineStart, home, hrTitle, joinsGroupsTitle, locationEditText,
          meetingDay, meetingDaySpinner, meetingTime, meetingTimeSpinner, motionLayoutContainer,
          nearMe, resetButton, save);
    }
    // Only a break leads here. The failing id is turned into its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
