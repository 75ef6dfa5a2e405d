/*
 * Binds the fragment_people_group_details layout, a ConstraintLayout root with nine required
 * descendants. These include two nested layouts, a guideline, a back image, a join button, two
 * text views, a RecyclerView and a ScrollView. inflate creates the tree and passes its root to
 * bind, which looks up each id in a fixed order. The holder is constructed only when all nine are
 * non-null. header and bodyLayout are ConstraintLayouts found by id, and no field aliases the
 * root. The first absent id is reported through a NullPointerException, and later ids are not
 * checked.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentPeopleGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ImageView chevronBack;

  /**
   * A Guideline view must still exist under this id, or bind fails.
   */
  @NonNull
  public final Guideline guidelineHeaderStart;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView myGroupsTitle;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView toggleMapVisibility;

  /**
   * Private; the ten references arrive from bind already checked non-null.
   */
  private FragmentPeopleGroupDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull ImageView chevronBack,
      @NonNull Guideline guidelineHeaderStart, @NonNull ConstraintLayout header,
      @NonNull Button joinButton, @NonNull TextView myGroupsTitle, @NonNull RecyclerView peopleList,
      @NonNull ScrollView scrollView, @NonNull TextView toggleMapVisibility) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.chevronBack = chevronBack;
    this.guidelineHeaderStart = guidelineHeaderStart;
    this.header = header;
    this.joinButton = joinButton;
    this.myGroupsTitle = myGroupsTitle;
    this.peopleList = peopleList;
    this.scrollView = scrollView;
    this.toggleMapVisibility = toggleMapVisibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the root as the return value. attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_people_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleGroupDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.bodyLayout;
      // bodyLayout is checked first. If several views are absent, the exception names the earliest
      // in this order: bodyLayout, chevronBack, guidelineHeaderStart, header, joinButton,
      // myGroupsTitle, peopleList, scrollView, toggleMapVisibility.
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.chevronBack;
      ImageView chevronBack = ViewBindings.findChildViewById(rootView, id);
      if (chevronBack == null) {
        break missingId;
      }

      id = R.id.guidelineHeaderStart;
      Guideline guidelineHeaderStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeaderStart == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.myGroupsTitle;
      TextView myGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myGroupsTitle == null) {
        break missingId;
      }

      id = R.id.peopleList;
      RecyclerView peopleList = ViewBindings.findChildViewById(rootView, id);
      if (peopleList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById searches below the root, so this ScrollView may be nested at any depth
      // in the tree, not only as a direct child.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toggleMapVisibility;
      TextView toggleMapVisibility = ViewBindings.findChildViewById(rootView, id);
      if (toggleMapVisibility == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups pass; a root of another
      // type throws ClassCastException here.
      return new FragmentPeopleGroupDetailsBinding((ConstraintLayout) rootView, bodyLayout,
          chevronBack, guidelineHeaderStart, header, joinButton, myGroupsTitle, peopleList,
          scrollView, toggleMapVisibility);
    }
    // Example: with joinButton and peopleList both absent, the block is left at joinButton, so id
    // holds R.id.joinButton and peopleList is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
