/*
 * Binds a playlist screen made of a divider, a recycler list, an empty-state text, and two texts
 * for an event date and a songs file title. The inflate overloads feed a freshly inflated tree to
 * bind, which looks up each child by id under the root and returns a holder with the views in
 * final fields. The root layout is also exposed as serviceFlowPlaylistSwipeToRefresh, so both
 * names refer to one object.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class FragmentServiceFlowSongsPlaylistListBinding implements ViewBinding {
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final ThemedBackgroundLinearLayout divider;

  @NonNull
  public final RecyclerView rvServiceFlowPlayList;

  /**
   * Holds the root view itself, typed as ThemedToolbarBackgroundLinearLayout; it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ThemedToolbarBackgroundLinearLayout serviceFlowPlaylistSwipeToRefresh;

  @NonNull
  public final ThemedUnselectedTextView txtEmptyView;

  @NonNull
  public final ThemedPrimaryTextView txtEventDate;

  @NonNull
  public final ThemedPrimaryTextView txtEventSongsFileTitle;

  /**
   * The constructor is private so the only way to get an instance is through bind's checked
   * lookups.
   */
  private FragmentServiceFlowSongsPlaylistListBinding(
      @NonNull ThemedToolbarBackgroundLinearLayout rootView,
      @NonNull ThemedBackgroundLinearLayout divider, @NonNull RecyclerView rvServiceFlowPlayList,
      @NonNull ThemedToolbarBackgroundLinearLayout serviceFlowPlaylistSwipeToRefresh,
      @NonNull ThemedUnselectedTextView txtEmptyView, @NonNull ThemedPrimaryTextView txtEventDate,
      @NonNull ThemedPrimaryTextView txtEventSongsFileTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvServiceFlowPlayList = rvServiceFlowPlayList;
    this.serviceFlowPlaylistSwipeToRefresh = serviceFlowPlaylistSwipeToRefresh;
    this.txtEmptyView = txtEmptyView;
    this.txtEventDate = txtEventDate;
    this.txtEventSongsFileTitle = txtEventSongsFileTitle;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceFlowSongsPlaylistListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceFlowSongsPlaylistListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, and parent only contributes layout parameters. When
    // attachToParent is true, addView attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_flow_songs_playlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceFlowSongsPlaylistListBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this block to the throw, with id left at the id being looked
    // up. For example, if divider and rvServiceFlowPlayList are found but txtEmptyView is not, the
    // message names txtEmptyView.
    missingId: {
      id = R.id.divider;
      ThemedBackgroundLinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvServiceFlowPlayList;
      RecyclerView rvServiceFlowPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceFlowPlayList == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so this field is taken by casting rootView. The
      // same cast is repeated for the constructor below, so both arguments are one object.
      ThemedToolbarBackgroundLinearLayout serviceFlowPlaylistSwipeToRefresh = (ThemedToolbarBackgroundLinearLayout) rootView;

      id = R.id.txtEmptyView;
      ThemedUnselectedTextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.txtEventDate;
      ThemedPrimaryTextView txtEventDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEventDate == null) {
        break missingId;
      }

      id = R.id.txtEventSongsFileTitle;
      ThemedPrimaryTextView txtEventSongsFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEventSongsFileTitle == null) {
        break missingId;
      }

      // A root that is not a ThemedToolbarBackgroundLinearLayout fails at the cast above, before
      // this line is reached.
      return new FragmentServiceFlowSongsPlaylistListBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          divider, rvServiceFlowPlayList, serviceFlowPlaylistSwipeToRefresh, txtEmptyView,
          txtEventDate, txtEventSongsFileTitle);
    }
    // Converts the last attempted id into its resource name for the exception message; this line
    // is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
