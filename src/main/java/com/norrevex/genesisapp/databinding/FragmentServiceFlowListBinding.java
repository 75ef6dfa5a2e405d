/*
 * Binds the views of a list screen whose root layout is itself a pull-to-refresh container holding
 * a playlist button, a recycler list and an empty-state text. The inflate overloads turn the
 * layout resource into a view tree and pass it to bind, which finds each required child by id and
 * builds an immutable holder. Callers then reach the views through the public final fields and
 * getRoot.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionButton;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class FragmentServiceFlowListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ThemedActionButton btnPlaylist;

  @NonNull
  public final RecyclerView rvServiceFlowList;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final SwipeRefreshLayout serviceFlowSwipeToRefresh;

  @NonNull
  public final ThemedUnselectedTextView txtEmptyView;

  private FragmentServiceFlowListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ThemedActionButton btnPlaylist, @NonNull RecyclerView rvServiceFlowList,
      @NonNull SwipeRefreshLayout serviceFlowSwipeToRefresh,
      @NonNull ThemedUnselectedTextView txtEmptyView) {
    this.rootView = rootView;
    this.btnPlaylist = btnPlaylist;
    this.rvServiceFlowList = rvServiceFlowList;
    this.serviceFlowSwipeToRefresh = serviceFlowSwipeToRefresh;
    this.txtEmptyView = txtEmptyView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceFlowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceFlowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout parameters
    // and the addView below does any attaching; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_flow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceFlowListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, so only the first missing view is reported. For example, if btnPlaylist is found
    // but rvServiceFlowList is not, the exception names rvServiceFlowList.
    missingId: {
      id = R.id.btnPlaylist;
      ThemedActionButton btnPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylist == null) {
        break missingId;
      }

      id = R.id.rvServiceFlowList;
      RecyclerView rvServiceFlowList = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceFlowList == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the refresh container
      // comes from a cast; a root of another type throws ClassCastException here.
      SwipeRefreshLayout serviceFlowSwipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtEmptyView;
      ThemedUnselectedTextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      return new FragmentServiceFlowListBinding((SwipeRefreshLayout) rootView, btnPlaylist,
          rvServiceFlowList, serviceFlowSwipeToRefresh, txtEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
