/*
 * Binds the organisation search results layout, rooted at a ConstraintLayout, to typed fields.
 * Callers use them to reach the search field, the location and query buttons, the results list,
 * the no-results panel and the refresh container. The inflate overloads inflate the layout and
 * hand the root to bind, which looks up fifteen children by id in a fixed order. The binding is
 * built only if every child is found. No field refers to the root, so getRoot is the only way to
 * reach it. A missing id stops binding with a NullPointerException naming that resource.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

/**
 * A view binding represents a binding between a {@code .xml} layout file and a class that can
 * access the views in that layout without using {@code findViewById}.
 */
public final class ActivityContainerOrgResultsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout so layout-specific
   * methods need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText churchSearchTerm;

  @NonNull
  public final FrameLayout churchSearchUseLocationClickable;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Found among the root's descendants and separate from rootView, even though both are
   * ConstraintLayouts.
   */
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
  public final FrameLayout searchLocationButton;

  @NonNull
  public final ImageButton searchQueryButton;

  @NonNull
  public final TextView searchResultsDescription;

  /**
   * bind requires this container to exist but records nothing about which views it wraps; each
   * field is found independently by its id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which passes non-null views for all sixteen
   * parameters.
   */
  private ActivityContainerOrgResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText churchSearchTerm, @NonNull FrameLayout churchSearchUseLocationClickable,
      @NonNull LinearLayout headerLinearLayout, @NonNull ImageView imageView,
      @NonNull ConstraintLayout noResults, @NonNull TextView noResultsTextDescription,
      @NonNull TextView noResultsTextHeader, @NonNull TextView noResultsTextSubHeader,
      @NonNull RecyclerView orgsRecyclerView, @NonNull NestedScrollView resultsScrollView,
      @NonNull FrameLayout searchLocationButton, @NonNull ImageButton searchQueryButton,
      @NonNull TextView searchResultsDescription, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.churchSearchTerm = churchSearchTerm;
    this.churchSearchUseLocationClickable = churchSearchUseLocationClickable;
    this.headerLinearLayout = headerLinearLayout;
    this.imageView = imageView;
    this.noResults = noResults;
    this.noResultsTextDescription = noResultsTextDescription;
    this.noResultsTextHeader = noResultsTextHeader;
    this.noResultsTextSubHeader = noResultsTextSubHeader;
    this.orgsRecyclerView = orgsRecyclerView;
    this.resultsScrollView = resultsScrollView;
    this.searchLocationButton = searchLocationButton;
    this.searchQueryButton = searchQueryButton;
    this.searchResultsDescription = searchResultsDescription;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerOrgResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no layout params are built for the root and
    // it starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerOrgResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater produce layout params for that
    // parent's type. The following addView does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_container_org_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerOrgResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when one returns null the break leaves id naming that
    // view. For example, with churchSearchTerm and churchSearchUseLocationClickable found but
    // headerLinearLayout absent, id is R.id.headerLinearLayout at the break, and later lookups
    // never run.
    missingId: {
      id = R.id.churchSearchTerm;
      // The lookup returns its result through a generic type, so a view of another class under
      // this id fails with ClassCastException at this assignment rather than returning null.
      EditText churchSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (churchSearchTerm == null) {
        break missingId;
      }

      id = R.id.churchSearchUseLocationClickable;
      FrameLayout churchSearchUseLocationClickable = ViewBindings.findChildViewById(rootView, id);
      if (churchSearchUseLocationClickable == null) {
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

      id = R.id.searchLocationButton;
      FrameLayout searchLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationButton == null) {
        break missingId;
      }

      id = R.id.searchQueryButton;
      ImageButton searchQueryButton = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryButton == null) {
        break missingId;
      }

      id = R.id.searchResultsDescription;
      TextView searchResultsDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsDescription == null) {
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

      // Only reached after all fifteen lookups succeeded, so no argument here can be null.
      return new ActivityContainerOrgResultsBinding((ConstraintLayout) rootView, churchSearchTerm,
          churchSearchUseLocationClickable, headerLinearLayout, imageView, noResults,
          noResultsTextDescription, noResultsTextHeader, noResultsTextSubHeader, orgsRecyclerView,
          resultsScrollView, searchLocationButton, searchQueryButton, searchResultsDescription,
          swipeRefreshLayout, textView);
    }
    // getResourceName converts the numeric id into its package, type and entry name, so the
    // message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
