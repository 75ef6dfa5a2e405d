/*
 * Binds a file listing screen with two header sections, a scroll view, two recycler lists and a
 * text shown when there are no files. bind finds each child by id under the root. The two header
 * views are included layouts, so each is wrapped in its own ServicePlanningHeaderTextBinding
 * rather than stored as a plain view. inflate produces the tree and delegates to bind. The
 * resulting holder exposes the headers' inner views through those nested bindings.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;

public final class FragmentServicePlanningFileListingScreenBinding implements ViewBinding {
  @NonNull
  private final ThemedBackgroundLinearLayout rootView;

  /**
   * This nested binding wraps an included header layout, so code reaches the header's inner views
   * as eventFileHeader followed by the child's field name.
   */
  @NonNull
  public final ServicePlanningHeaderTextBinding eventFileHeader;

  @NonNull
  public final ServicePlanningHeaderTextBinding eventSongFileHeader;

  @NonNull
  public final NestedScrollView nsvDisplayView;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final RecyclerView rvSongFileList;

  @NonNull
  public final ThemedPrimaryTextView txtEmptyFileListScreen;

  /**
   * The constructor is private and receives the nested header bindings already built by bind.
   */
  private FragmentServicePlanningFileListingScreenBinding(
      @NonNull ThemedBackgroundLinearLayout rootView,
      @NonNull ServicePlanningHeaderTextBinding eventFileHeader,
      @NonNull ServicePlanningHeaderTextBinding eventSongFileHeader,
      @NonNull NestedScrollView nsvDisplayView, @NonNull RecyclerView rvFileList,
      @NonNull RecyclerView rvSongFileList, @NonNull ThemedPrimaryTextView txtEmptyFileListScreen) {
    this.rootView = rootView;
    this.eventFileHeader = eventFileHeader;
    this.eventSongFileHeader = eventSongFileHeader;
    this.nsvDisplayView = nsvDisplayView;
    this.rvFileList = rvFileList;
    this.rvSongFileList = rvSongFileList;
    this.txtEmptyFileListScreen = txtEmptyFileListScreen;
  }

  @Override
  @NonNull
  public ThemedBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePlanningFileListingScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePlanningFileListingScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because inflation does not attach. The addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_planning_file_listing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePlanningFileListingScreenBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw with id still naming it. For example, if eventFileHeader
    // is found but eventSongFileHeader is not, the message names eventSongFileHeader.
    missingId: {
      id = R.id.eventFileHeader;
      // The header is looked up as a plain View because its contents belong to the included
      // layout; the nested binding on the next step takes over from there.
      View eventFileHeader = ViewBindings.findChildViewById(rootView, id);
      if (eventFileHeader == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup and before id moves on. Its result, not the
      // raw view, is what the constructor stores.
      ServicePlanningHeaderTextBinding binding_eventFileHeader = ServicePlanningHeaderTextBinding.bind(eventFileHeader);

      id = R.id.eventSongFileHeader;
      View eventSongFileHeader = ViewBindings.findChildViewById(rootView, id);
      if (eventSongFileHeader == null) {
        break missingId;
      }
      // Both headers use the same binding class but wrap different subtrees, so their inner views
      // stay separate.
      ServicePlanningHeaderTextBinding binding_eventSongFileHeader = ServicePlanningHeaderTextBinding.bind(eventSongFileHeader);

      // The scroll view is bound on its own even though the lists may sit inside it, because
      // findChildViewById searches the whole tree below the root.
      id = R.id.nsvDisplayView;
      NestedScrollView nsvDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (nsvDisplayView == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.rvSongFileList;
      RecyclerView rvSongFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvSongFileList == null) {
        break missingId;
      }

      id = R.id.txtEmptyFileListScreen;
      ThemedPrimaryTextView txtEmptyFileListScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyFileListScreen == null) {
        break missingId;
      }

      // The root must be a ThemedBackgroundLinearLayout, or this cast throws ClassCastException
      // after all children were found.
      return new FragmentServicePlanningFileListingScreenBinding((ThemedBackgroundLinearLayout) rootView,
          binding_eventFileHeader, binding_eventSongFileHeader, nsvDisplayView, rvFileList,
          rvSongFileList, txtEmptyFileListScreen);
    }
    // This point is reached only via a break. The numeric id is turned into its resource name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
