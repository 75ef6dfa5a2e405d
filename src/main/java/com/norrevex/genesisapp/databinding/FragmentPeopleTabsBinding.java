/*
 * Keeps typed references to the views of the fragment_people_tabs layout: a ViewPager, a floating
 * action button, an options card with two text entries, and a dimming overlay. inflate builds the
 * tree and calls bind on its root. bind looks up each of the six children by id, stops at the
 * first missing one and throws with its resource name; otherwise it builds the binding around a
 * ConstraintLayout root. No field here repeats the root.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrevex.genesisapp.R;

public final class FragmentPeopleTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager containerViewPager;

  @NonNull
  public final AppCompatTextView peopleTabsBuildFamily;

  @NonNull
  public final AppCompatTextView peopleTabsCreateIndividual;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View peopleTabsDimmingOverlay;

  @NonNull
  public final FloatingActionButton peopleTabsFab;

  @NonNull
  public final CardView peopleTabsFabOptions;

  /**
   * Private, so bind is the only source of instances, and bind succeeds only once all six views
   * are found.
   */
  private FragmentPeopleTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager containerViewPager, @NonNull AppCompatTextView peopleTabsBuildFamily,
      @NonNull AppCompatTextView peopleTabsCreateIndividual, @NonNull View peopleTabsDimmingOverlay,
      @NonNull FloatingActionButton peopleTabsFab, @NonNull CardView peopleTabsFabOptions) {
    this.rootView = rootView;
    this.containerViewPager = containerViewPager;
    this.peopleTabsBuildFamily = peopleTabsBuildFamily;
    this.peopleTabsCreateIndividual = peopleTabsCreateIndividual;
    this.peopleTabsDimmingOverlay = peopleTabsDimmingOverlay;
    this.peopleTabsFab = peopleTabsFab;
    this.peopleTabsFabOptions = peopleTabsFabOptions;
  }

  /**
   * Returns the root as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the return value is the layout's own root and not parent, which keeps
    // bind working when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_people_tabs, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id it was looked up by is then reported.
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the first view
    // that was missing.
    missingId: {
      id = R.id.containerViewPager;
      ViewPager containerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (containerViewPager == null) {
        break missingId;
      }

      id = R.id.peopleTabsBuildFamily;
      AppCompatTextView peopleTabsBuildFamily = ViewBindings.findChildViewById(rootView, id);
      if (peopleTabsBuildFamily == null) {
        break missingId;
      }

      id = R.id.peopleTabsCreateIndividual;
      AppCompatTextView peopleTabsCreateIndividual = ViewBindings.findChildViewById(rootView, id);
      if (peopleTabsCreateIndividual == null) {
        break missingId;
      }

      id = R.id.peopleTabsDimmingOverlay;
      View peopleTabsDimmingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (peopleTabsDimmingOverlay == null) {
        break missingId;
      }

      id = R.id.peopleTabsFab;
      FloatingActionButton peopleTabsFab = ViewBindings.findChildViewById(rootView, id);
      if (peopleTabsFab == null) {
        break missingId;
      }

      id = R.id.peopleTabsFabOptions;
      CardView peopleTabsFabOptions = ViewBindings.findChildViewById(rootView, id);
      if (peopleTabsFabOptions == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentPeopleTabsBinding((ConstraintLayout) rootView, containerViewPager,
          peopleTabsBuildFamily, peopleTabsCreateIndividual, peopleTabsDimmingOverlay, peopleTabsFab,
          peopleTabsFabOptions);
    }
    // Only reachable by a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
