/*
 * Binds the fragment_gift_list layout, whose root is a SwipeRefreshLayout holding the gifts
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up the list by id and
 * reuses the root itself as the swipe-refresh field. If the list is absent, binding throws a
 * NullPointerException naming that id.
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

public final class FragmentGiftListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView giftsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Both rootView and swipeRefreshLayout receive the same object from bind.
   */
  private FragmentGiftListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView giftsList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.giftsList = giftsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root, not parent; attaching, when asked for,
    // follows by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.giftsList;
      // Only the list needs a lookup, since findChildViewById searches the descendants of rootView
      // and never matches rootView itself.
      RecyclerView giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      // The root is the swipe-refresh layout, so this field and getRoot return one object; the
      // cast throws ClassCastException for any other root type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentGiftListBinding((SwipeRefreshLayout) rootView, giftsList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
