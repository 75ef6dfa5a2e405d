/*
 * Binds the fragment_group_tabs layout, exposing its LinearLayout root and the single ViewPager
 * found beneath it. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException naming the id if the pager is absent.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrevex.genesisapp.R;

public final class FragmentGroupTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager groupsViewPager;

  private FragmentGroupTabsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager groupsViewPager) {
    this.rootView = rootView;
    this.groupsViewPager = groupsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind expects; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_group_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.groupsViewPager;
      // The lookup covers descendants only, so the pager must sit below the root, not be the root.
      ViewPager groupsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (groupsViewPager == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentGroupTabsBinding((LinearLayout) rootView, groupsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
