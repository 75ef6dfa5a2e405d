/*
 * Wraps the sermons list layout so fragment code can reach its views as typed fields instead of
 * calling findViewById. inflate loads the layout and passes its root to bind, which looks up each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find. The root view is itself the SwipeRefreshLayout, so getRoot and the swipeRefreshLayout
 * field return one object.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FragmentSermonsListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout sermonsListContainer;

  @NonNull
  public final RecyclerView sermonsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSermonsListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout sermonsListContainer, @NonNull RecyclerView sermonsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.sermonsListContainer = sermonsListContainer;
    this.sermonsRecyclerView = sermonsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSermonsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSermonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent but still return the layout's own root, so bind always gets that root; attaching is
    // done by hand, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sermons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSermonsListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup, so breaking out of the labelled block tells the
    // code below which view was absent; only the first missing view, in lookup order, is reported.
    missingId: {
      id = R.id.sermonsListContainer;
      FrameLayout sermonsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (sermonsListContainer == null) {
        break missingId;
      }

      id = R.id.sermonsRecyclerView;
      RecyclerView sermonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sermonsRecyclerView == null) {
        break missingId;
      }

      // The root gets no lookup and is cast directly, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentSermonsListBinding((SwipeRefreshLayout) rootView, sermonsListContainer,
          sermonsRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
