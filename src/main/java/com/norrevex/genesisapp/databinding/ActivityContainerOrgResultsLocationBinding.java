/*
 * Gives typed access to the views of the activity_container_org_results_location layout, a
 * ConstraintLayout root holding eleven required child views. Either inflate overload builds the
 * view tree and passes its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind finds each child by ID in a fixed order, throws on the first one absent, and
 * only then calls the private constructor. As a result an instance never holds a null view, and
 * its fields never change afterwards.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityContainerOrgResultsLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout noResults;

  @NonNull
  public final TextView noResultsTextDescription;

  @NonNull
  public final TextView noResultsTextHeader;

  @NonNull
  public final TextView noResultsTextSubHeader;

  @NonNull
  public final RecyclerView orgsRecyclerView;

  @NonNull
  public final NestedScrollView resultsScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so the only way in is bind, which has already checked every argument; the constructor
   * itself only stores references.
   */
  private ActivityContainerOrgResultsLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backButton, @NonNull LinearLayout headerLinearLayout,
      @NonNull ImageView imageView, @NonNull ConstraintLayout noResults,
      @NonNull TextView noResultsTextDescription, @NonNull TextView noResultsTextHeader,
      @NonNull TextView noResultsTextSubHeader, @NonNull RecyclerView orgsRecyclerView,
      @NonNull NestedScrollView resultsScrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLinearLayout = headerLinearLayout;
    this.imageView = imageView;
    this.noResults = noResults;
    this.noResultsTextDescription = noResultsTextDescription;
    this.noResultsTextHeader = noResultsTextHeader;
    this.noResultsTextSubHeader = noResultsTextSubHeader;
    this.orgsRecyclerView = orgsRecyclerView;
    this.resultsScrollView = resultsScrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout_
   * attributes are not turned into layout parameters until the caller adds it to a parent.
   */
  @NonNull
  public static ActivityContainerOrgResultsLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerOrgResultsLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching on it would return the parent
    // instead of the layout root that bind needs. The parent, when given, is still passed so the
    // root gets layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.activity_container_org_results_location, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerOrgResultsLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found,
    // and no later view is searched. Example: with backButton and headerLinearLayout present but
    // imageView absent, the block exits holding R.id.imageView.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.noResults;
      ConstraintLayout noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.noResultsTextDescription;
      TextView noResultsTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextDescription == null) {
        break missingId;
      }

      id = R.id.noResultsTextHeader;
      TextView noResultsTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextHeader == null) {
        break missingId;
      }

      id = R.id.noResultsTextSubHeader;
      TextView noResultsTextSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextSubHeader == null) {
        break missingId;
      }

      id = R.id.orgsRecyclerView;
      RecyclerView orgsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orgsRecyclerView == null) {
        break missingId;
      }

      id = R.id.resultsScrollView;
      NestedScrollView resultsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultsScrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast only here, so a missing
      // child is reported before a root of the wrong type would raise a ClassCastException.
      return new ActivityContainerOrgResultsLocationBinding((ConstraintLayout) rootView, backButton,
          headerLinearLayout, imageView, noResults, noResultsTextDescription, noResultsTextHeader,
          noResultsTextSubHeader, orgsRecyclerView, resultsScrollView, swipeRefreshLayout,
          textView);
    }
    // getResourceName turns the numeric ID back into its package:id/entry form, so the imageView
    // example above yields a message ending in id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
