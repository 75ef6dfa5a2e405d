/*
 * Keeps typed references to the views of the fragment_people_list layout, whose root is a
 * SwipeRefreshLayout. inflate creates the tree and passes the root to bind, which looks up each
 * required child by id in order and throws at the first missing one, naming it. Two included
 * sub-layouts are not kept as raw views. Their found roots are passed to the bind methods of
 * NoItemsSadSearchBinding and NoItemsTextViewBinding, and the resulting bindings are stored
 * instead. The root appears twice, as rootView and as swipeRefreshLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FragmentPeopleListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout directoryLinearLayout;

  @NonNull
  public final SearchView directorySearchView;

  @NonNull
  public final LinearLayout peopleCountLayout;

  @NonNull
  public final TextView peopleCountText;

  @NonNull
  public final SwitchCompat peopleDirectoryToggle;

  @NonNull
  public final AppCompatImageView peopleDirectoryToggleIcon;

  @NonNull
  public final TextView peopleDirectoryToggleLabel;

  @NonNull
  public final RecyclerView peopleList;

  /**
   * Stores a nested binding rather than a View, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final NoItemsSadSearchBinding peopleNoItems;

  @NonNull
  public final NoItemsTextViewBinding peopleNoItemsText;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; instances come only from bind, after every view and both nested bindings have been
   * obtained.
   */
  private FragmentPeopleListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout directoryLinearLayout, @NonNull SearchView directorySearchView,
      @NonNull LinearLayout peopleCountLayout, @NonNull TextView peopleCountText,
      @NonNull SwitchCompat peopleDirectoryToggle,
      @NonNull AppCompatImageView peopleDirectoryToggleIcon,
      @NonNull TextView peopleDirectoryToggleLabel, @NonNull RecyclerView peopleList,
      @NonNull NoItemsSadSearchBinding peopleNoItems,
      @NonNull NoItemsTextViewBinding peopleNoItemsText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.directoryLinearLayout = directoryLinearLayout;
    this.directorySearchView = directorySearchView;
    this.peopleCountLayout = peopleCountLayout;
    this.peopleCountText = peopleCountText;
    this.peopleDirectoryToggle = peopleDirectoryToggle;
    this.peopleDirectoryToggleIcon = peopleDirectoryToggleIcon;
    this.peopleDirectoryToggleLabel = peopleDirectoryToggleLabel;
    this.peopleList = peopleList;
    this.peopleNoItems = peopleNoItems;
    this.peopleNoItemsText = peopleNoItemsText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Returns the root as SwipeRefreshLayout, so refresh-specific calls need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with true it would return parent rather than the
    // layout root that bind must receive.
    View root = inflater.inflate(R.layout.fragment_people_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id it was looked up by is then reported.
    int id;
    // Searches in field order; when several views are absent, only the first one is named, because
    // the break skips every later lookup.
    missingId: {
      id = R.id.directory_linear_layout;
      LinearLayout directoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (directoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.directory_search_view;
      SearchView directorySearchView = ViewBindings.findChildViewById(rootView, id);
      if (directorySearchView == null) {
        break missingId;
      }

      id = R.id.people_count_layout;
      LinearLayout peopleCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountLayout == null) {
        break missingId;
      }

      id = R.id.people_count_text;
      TextView peopleCountText = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountText == null) {
        break missingId;
      }

      id = R.id.peopleDirectoryToggle;
      SwitchCompat peopleDirectoryToggle = ViewBindings.findChildViewById(rootView, id);
      if (peopleDirectoryToggle == null) {
        break missingId;
      }

      id = R.id.peopleDirectoryToggleIcon;
      AppCompatImageView peopleDirectoryToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (peopleDirectoryToggleIcon == null) {
        break missingId;
      }

      id = R.id.peopleDirectoryToggleLabel;
      TextView peopleDirectoryToggleLabel = ViewBindings.findChildViewById(rootView, id);
      if (peopleDirectoryToggleLabel == null) {
        break missingId;
      }

      id = R.id.peopleList;
      RecyclerView peopleList = ViewBindings.findChildViewById(rootView, id);
      if (peopleList == null) {
        break missingId;
      }

      id = R.id.peopleNoItems;
      // Kept as a plain View at this stage, since the included layout is wrapped in its own
      // binding on the next step.
      View peopleNoItems = ViewBindings.findChildViewById(rootView, id);
      if (peopleNoItems == null) {
        break missingId;
      }
      // Only this view is checked for null here. Whatever the nested bind requires inside the
      // included layout is left to that class.
      NoItemsSadSearchBinding binding_peopleNoItems = NoItemsSadSearchBinding.bind(peopleNoItems);

      id = R.id.peopleNoItemsText;
      View peopleNoItemsText = ViewBindings.findChildViewById(rootView, id);
      if (peopleNoItemsText == null) {
        break missingId;
      }
      // Follows the same pattern as peopleNoItems: find the include's root, then wrap it in its
      // own binding type.
      NoItemsTextViewBinding binding_peopleNoItemsText = NoItemsTextViewBinding.bind(peopleNoItemsText);

      // Taken by cast from the root rather than looked up, so a root of any other type throws
      // ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPeopleListBinding((SwipeRefreshLayout) rootView, directoryLinearLayout,
          directorySearchView, peopleCountLayout, peopleCountText, peopleDirectoryToggle,
          peopleDirectoryToggleIcon, peopleDirectoryToggleLabel, peopleList, binding_peopleNoItems,
          binding_peopleNoItemsText, swipeRefreshLayout);
    }
    // Entered only through a break. id then holds the failing lookup, and getResourceName converts
    // it to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
