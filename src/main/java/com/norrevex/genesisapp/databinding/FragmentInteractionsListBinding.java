/*
 * Binds the fragment_interactions_list layout: a FrameLayout root holding the interactions
 * RecyclerView and its container, an empty text, an add button, and a filter control made of a
 * container, a text and a caret image. inflate builds the tree and hands it to bind, which finds
 * all seven views by id in field order. The binding is built only when every one is present;
 * otherwise bind throws a NullPointerException that names the first absent id through its resource
 * name.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;
import com.norrevex.genesisapp.views.ThemedPrimaryMaterialOutlineButton;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class FragmentInteractionsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the FrameLayout cast in bind fixes the root type the layout must use.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThemedUnselectedTextView interactionsEmptyText;

  @NonNull
  public final RecyclerView interactionsList;

  @NonNull
  public final ThemedPrimaryMaterialOutlineButton interactionsListAddButton;

  @NonNull
  public final LinearLayout interactionsListContainer;

  @NonNull
  public final ThemedPrimaryImageView interactionsListFilterButtonCaret;

  /**
   * The filter container, text and caret are three fields found independently; none is reached
   * through another.
   */
  @NonNull
  public final LinearLayoutCompat interactionsListFilterButtonContainer;

  @NonNull
  public final ThemedPrimaryTextView interactionsListFilterButtonText;

  /**
   * Private, so instances come only from bind after all seven views are found, keeping every final
   * field non-null.
   */
  private FragmentInteractionsListBinding(@NonNull FrameLayout rootView,
      @NonNull ThemedUnselectedTextView interactionsEmptyText,
      @NonNull RecyclerView interactionsList,
      @NonNull ThemedPrimaryMaterialOutlineButton interactionsListAddButton,
      @NonNull LinearLayout interactionsListContainer,
      @NonNull ThemedPrimaryImageView interactionsListFilterButtonCaret,
      @NonNull LinearLayoutCompat interactionsListFilterButtonContainer,
      @NonNull ThemedPrimaryTextView interactionsListFilterButtonText) {
    this.rootView = rootView;
    this.interactionsEmptyText = interactionsEmptyText;
    this.interactionsList = interactionsList;
    this.interactionsListAddButton = interactionsListAddButton;
    this.interactionsListContainer = interactionsListContainer;
    this.interactionsListFilterButtonCaret = interactionsListFilterButtonCaret;
    this.interactionsListFilterButtonContainer = interactionsListFilterButtonContainer;
    this.interactionsListFilterButtonText = interactionsListFilterButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; parent only
    // influences layout params here.
    View root = inflater.inflate(R.layout.fragment_interactions_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractionsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.interactionsEmptyText;
      // The cast to the declared themed type happens at assignment, so a view of another class
      // under this id throws ClassCastException rather than taking the missing-view path.
      ThemedUnselectedTextView interactionsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (interactionsEmptyText == null) {
        break missingId;
      }

      id = R.id.interactionsList;
      RecyclerView interactionsList = ViewBindings.findChildViewById(rootView, id);
      if (interactionsList == null) {
        break missingId;
      }

      id = R.id.interactionsListAddButton;
      ThemedPrimaryMaterialOutlineButton interactionsListAddButton = ViewBindings.findChildViewById(rootView, id);
      if (interactionsListAddButton == null) {
        break missingId;
      }

      // Lookups run in field order; with several ids absent, only the first, e.g. interactionsList
      // before interactionsListContainer, is reported.
      id = R.id.interactionsListContainer;
      LinearLayout interactionsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (interactionsListContainer == null) {
        break missingId;
      }

      id = R.id.interactionsListFilterButtonCaret;
      ThemedPrimaryImageView interactionsListFilterButtonCaret = ViewBindings.findChildViewById(rootView, id);
      if (interactionsListFilterButtonCaret == null) {
        break missingId;
      }

      id = R.id.interactionsListFilterButtonContainer;
      LinearLayoutCompat interactionsListFilterButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (interactionsListFilterButtonContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all seven views were found beneath the root.
      id = R.id.interactionsListFilterButtonText;
      ThemedPrimaryTextView interactionsListFilterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (interactionsListFilterButtonText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every child lookup
      // has already succeeded.
      return new FragmentInteractionsListBinding((FrameLayout) rootView, interactionsEmptyText,
          interactionsList, interactionsListAddButton, interactionsListContainer,
          interactionsListFilterButtonCaret, interactionsListFilterButtonContainer,
          interactionsListFilterButtonText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
