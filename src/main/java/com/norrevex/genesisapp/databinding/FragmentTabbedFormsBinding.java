package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrevex.genesisapp.R;

/**
 * The type Fragment tabbed forms binding.
 */
public final class FragmentTabbedFormsBinding implements ViewBinding {
  /**
   * The layout root is itself a SwipeRefreshLayout, so this field and tabsRefresh always hold the
   * same view object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The Container view pager.
   */
  @NonNull
  public final ViewPager containerViewPager;

  /**
   * The Tabs refresh.
   */
  @NonNull
  public final SwipeRefreshLayout tabsRefresh;

  private FragmentTabbedFormsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewPager containerViewPager, @NonNull SwipeRefreshLayout tabsRefresh) {
    this.rootView = rootView;
    this.containerViewPager = containerViewPager;
    this.tabsRefresh = tabsRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment tabbed forms binding.
   *
   * @param inflater the inflater
   * @return the fragment tabbed forms binding
   */
  @NonNull
  public static FragmentTabbedFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment tabbed forms binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment tabbed forms binding
   */
  @NonNull
  public static FragmentTabbedFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand, so the returned root is
    // always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_tabbed_forms, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment tabbed forms binding.
   *
   * @param rootView the root view
   * @return the fragment tabbed forms binding
   */
  @NonNull
  public static FragmentTabbedFormsBinding bind(@NonNull View rootView) {
    // Handle ViewPager container
    ViewPager containerViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.containerViewPager);
    // A layout without containerViewPager fails fast here, and the message names the missing
    // resource, rather than letting a null ViewPager escape.
    if (containerViewPager == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.containerViewPager));
    }

    // The root SwipeRefreshLayout is also the tabs refresh view.
    SwipeRefreshLayout tabsRefresh = (SwipeRefreshLayout) rootView;
    // Both the root and tabsRefresh are the same cast of rootView; if the layout root ever stops
    // being a SwipeRefreshLayout, this cast throws ClassCastException.
    return new FragmentTabbedFormsBinding((SwipeRefreshLayout) rootView, containerViewPager, tabsRefresh);
  }

}
