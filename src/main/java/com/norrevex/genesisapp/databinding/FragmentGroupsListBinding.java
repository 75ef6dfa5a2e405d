/*
 * Binds the fragment_groups_list layout: a FrameLayout root holding a groups count row with its
 * text, a search view, the groups RecyclerView and its container, an empty container with image,
 * message and button, and a join-a-group text. inflate builds the tree and passes it to bind,
 * which looks up all ten views by id in field order. The binding is constructed only when every
 * lookup succeeds, so its final fields are never null. The first id not found stops the lookup and
 * is reported in a NullPointerException through its resource name.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norrevex.genesisapp.R;

public final class FragmentGroupsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout groupsCountLayout;

  @NonNull
  public final TextView groupsCountText;

  @NonNull
  public final RecyclerView groupsList;

  @NonNull
  public final LinearLayout groupsListContainer;

  @NonNull
  public final MaterialButton groupsListEmptyButton;

  @NonNull
  public final LinearLayout groupsListEmptyContainer;

  @NonNull
  public final AppCompatImageView groupsListEmptyImage;

  @NonNull
  public final AppCompatTextView groupsListEmptyMessage;

  @NonNull
  public final SearchView groupsListSearch;

  @NonNull
  public final TextView joinAGroup;

  /**
   * Private, so instances come only from bind after each of the ten views has been found.
   */
  private FragmentGroupsListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout groupsCountLayout, @NonNull TextView groupsCountText,
      @NonNull RecyclerView groupsList, @NonNull LinearLayout groupsListContainer,
      @NonNull MaterialButton groupsListEmptyButton,
      @NonNull LinearLayout groupsListEmptyContainer,
      @NonNull AppCompatImageView groupsListEmptyImage,
      @NonNull AppCompatTextView groupsListEmptyMessage, @NonNull SearchView groupsListSearch,
      @NonNull TextView joinAGroup) {
    this.rootView = rootView;
    this.groupsCountLayout = groupsCountLayout;
    this.groupsCountText = groupsCountText;
    this.groupsList = groupsList;
    this.groupsListContainer = groupsListContainer;
    this.groupsListEmptyButton = groupsListEmptyButton;
    this.groupsListEmptyContainer = groupsListEmptyContainer;
    this.groupsListEmptyImage = groupsListEmptyImage;
    this.groupsListEmptyMessage = groupsListEmptyMessage;
    this.groupsListSearch = groupsListSearch;
    this.joinAGroup = joinAGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, comes back for bind; a non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_groups_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids mix snake_case and camelCase while fields are camelCase, e.g. groups_count_layout
      // feeds groupsCountLayout, so renaming an id in the layout means changing the matching R.id
      // reference here.
      id = R.id.groups_count_layout;
      // findChildViewById is generic and the cast to the declared type happens at assignment, so a
      // view of another class under this id throws ClassCastException rather than taking the
      // missing-view path.
      LinearLayout groupsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupsCountLayout == null) {
        break missingId;
      }

      id = R.id.groups_count_text;
      TextView groupsCountText = ViewBindings.findChildViewById(rootView, id);
      if (groupsCountText == null) {
        break missingId;
      }

      id = R.id.groupsList;
      // Lookups run in field order; if several ids are absent, only the earliest, e.g.
      // groups_count_text before groupsList, is named in the error.
      RecyclerView groupsList = ViewBindings.findChildViewById(rootView, id);
      if (groupsList == null) {
        break missingId;
      }

      id = R.id.groupsListContainer;
      LinearLayout groupsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupsListContainer == null) {
        break missingId;
      }

      id = R.id.groupsListEmptyButton;
      MaterialButton groupsListEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (groupsListEmptyButton == null) {
        break missingId;
      }

      id = R.id.groupsListEmptyContainer;
      LinearLayout groupsListEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupsListEmptyContainer == null) {
        break missingId;
      }

      id = R.id.groupsListEmptyImage;
      AppCompatImageView groupsListEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (groupsListEmptyImage == null) {
        break missingId;
      }

      id = R.id.groupsListEmptyMessage;
      AppCompatTextView groupsListEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupsListEmptyMessage == null) {
        break missingId;
      }

      id = R.id.groupsListSearch;
      SearchView groupsListSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupsListSearch == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all ten views were found.
      id = R.id.join_a_group;
      TextView joinAGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinAGroup == null) {
        break missingId;
      }

      // The FrameLayout cast is the only check on the root's type and throws ClassCastException
      // for any other root.
      return new FragmentGroupsListBinding((FrameLayout) rootView, groupsCountLayout,
          groupsCountText, groupsList, groupsListContainer, groupsListEmptyButton,
          groupsListEmptyContainer, groupsListEmptyImage, groupsListEmptyMessage, groupsListSearch,
          joinAGroup);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
