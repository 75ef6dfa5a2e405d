/*
 * Holds typed references to the views of the activity_people_select layout under its
 * ConstraintLayout root. These are back and close buttons with their icons, and a header with
 * title, station name, description and circular logo. They also include a person list,
 * selected-people texts, a next button, border views and guidelines. Both inflate overloads end in
 * bind, which resolves 21 children by id in a fixed order and takes the root itself as
 * layoutParent. bind either returns an instance with all 22 public fields set or throws naming the
 * first child it could not find.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ActivityPeopleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPersonText;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageButton backIcon;

  /**
   * Typed only as View, so whatever view class carries this id is accepted here, unlike the
   * narrower-typed fields.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ImageButton closeIcon;

  @NonNull
  public final Guideline guidelineEndShadow;

  @NonNull
  public final Guideline guidelineStartShadow;

  @NonNull
  public final ConstraintLayout header;

  /**
   * This field is not looked up: bind assigns the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final LinearLayout peopleSelectedLayout;

  @NonNull
  public final TextView peopleSelectedText;

  @NonNull
  public final RecyclerView personList;

  @NonNull
  public final ConstraintLayout personSelectedLayout;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final TextView stationDescription;

  @NonNull
  public final LinearLayout stationLayout;

  @NonNull
  public final CircleImageView stationLogo;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final View topBorder;

  private ActivityPeopleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPersonText, @NonNull FrameLayout backButton,
      @NonNull ImageButton backIcon, @NonNull View bottomBorder, @NonNull FrameLayout buttonFrame,
      @NonNull FrameLayout closeButton, @NonNull ImageButton closeIcon,
      @NonNull Guideline guidelineEndShadow, @NonNull Guideline guidelineStartShadow,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout layoutParent,
      @NonNull Button nextBtn, @NonNull LinearLayout peopleSelectedLayout,
      @NonNull TextView peopleSelectedText, @NonNull RecyclerView personList,
      @NonNull ConstraintLayout personSelectedLayout, @NonNull TextView screenTitle,
      @NonNull TextView stationDescription, @NonNull LinearLayout stationLayout,
      @NonNull CircleImageView stationLogo, @NonNull TextView stationName,
      @NonNull View topBorder) {
    this.rootView = rootView;
    this.addPersonText = addPersonText;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.bottomBorder = bottomBorder;
    this.buttonFrame = buttonFrame;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStartShadow = guidelineStartShadow;
    this.header = header;
    this.layoutParent = layoutParent;
    this.nextBtn = nextBtn;
    this.peopleSelectedLayout = peopleSelectedLayout;
    this.peopleSelectedText = peopleSelectedText;
    this.personList = personList;
    this.personSelectedLayout = personSelectedLayout;
    this.screenTitle = screenTitle;
    this.stationDescription = stationDescription;
    this.stationLayout = stationLayout;
    this.stationLogo = stationLogo;
    this.stationName = stationName;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only lends layout params. addView attaches when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_people_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it in the error.
    int id;
    // Lookups run in this order and stop at the first miss, so the error names the earliest absent
    // view. For example, if backIcon and nextBtn are both missing, the block exits with id equal
    // to R.id.backIcon.
    missingId: {
      id = R.id.addPersonText;
      // findChildViewById is generic, so the cast to each local's declared type happens at
      // assignment. A view of a different class under an id throws ClassCastException instead of
      // reaching the missing-view message.
      TextView addPersonText = ViewBindings.findChildViewById(rootView, id);
      if (addPersonText == null) {
        break missingId;
      }

      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageButton backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.buttonFrame;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so this step cannot break out of the
      // block and leaves id unchanged. A non-ConstraintLayout root throws ClassCastException here.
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

      id = R.id.peopleSelectedText;
      TextView peopleSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (peopleSelectedText == null) {
        break missingId;
      }

      id = R.id.personList;
      RecyclerView personList = ViewBindings.findChildViewById(rootView, id);
      if (personList == null) {
        break missingId;
      }

      id = R.id.personSelectedLayout;
      ConstraintLayout personSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (personSelectedLayout == null) {
        break missingId;
      }

      // The resource id is screen_title while the field is screenTitle, so a missing title is
      // reported under the name screen_title.
      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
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

      id = R.id.stationLogo;
      CircleImageView stationLogo = ViewBindings.findChildViewById(rootView, id);
      if (stationLogo == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // This line is reached only when all 21 lookups succeed. The root is passed both as the root
      // view and as layoutParent.
      return new ActivityPeopleSelectBinding((ConstraintLayout) rootView, addPersonText, backButton,
          backIcon, bottomBorder, buttonFrame, closeButton, closeIcon, guidelineEndShadow,
          guidelineStartShadow, header, layoutParent, nextBtn, peopleSelectedLayout,
          peopleSelectedText, personList, personSelectedLayout, screenTitle, stationDescription,
          stationLayout, stationLogo, stationName, topBorder);
    }
    // Turns the id of the first missing view into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
