/*
 * Binds the fragment_page layout, where a SwipeRefreshLayout root wraps pageRecyclerView. bind
 * finds the RecyclerView by id, then takes the root itself as pageRefreshLayout, so getRoot and
 * pageRefreshLayout return the same object. An absent RecyclerView ends binding with a
 * NullPointerException naming its id.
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

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView pageRecyclerView;

  /**
   * Alias of rootView, filled by a cast in bind because the lookup helper searches only below the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout pageRefreshLayout;

  private FragmentPageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView pageRecyclerView, @NonNull SwipeRefreshLayout pageRefreshLayout) {
    this.rootView = rootView;
    this.pageRecyclerView = pageRecyclerView;
    this.pageRefreshLayout = pageRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. With attachToParent true it is added to parent next,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.pageRecyclerView;
      RecyclerView pageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageRecyclerView == null) {
        break missingId;
      }

      // Reached only after pageRecyclerView is found. A root that is not a SwipeRefreshLayout
      // throws ClassCastException here instead of the missing-view error.
      SwipeRefreshLayout pageRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPageBinding((SwipeRefreshLayout) rootView, pageRecyclerView,
          pageRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
