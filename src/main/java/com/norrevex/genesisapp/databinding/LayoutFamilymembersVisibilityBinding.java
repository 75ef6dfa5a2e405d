/*
 * Wraps the layout_familymembers_visibility layout, giving typed access to three nested
 * ConstraintLayouts, a text view stored as cancelDialogue and a RecyclerView holding the family
 * members list. Both inflate overloads end in bind, which looks up the five views in order under
 * the root. It stops at the first one absent and throws with its resource name, or builds the
 * binding when all five are found.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class LayoutFamilymembersVisibilityBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the three ConstraintLayout fields are separate descendants
   * found by id, not this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ProfileLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatTextView cancelDialogue;

  /**
   * Only the reference is held; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView familyMembersList;

  @NonNull
  public final ConstraintLayout profileVisibilityLayout;

  /**
   * Private, so bind is the only way to construct; it stores the references as passed because bind
   * has already checked each for null.
   */
  private LayoutFamilymembersVisibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ProfileLayout, @NonNull ConstraintLayout buttonLayout,
      @NonNull AppCompatTextView cancelDialogue, @NonNull RecyclerView familyMembersList,
      @NonNull ConstraintLayout profileVisibilityLayout) {
    this.rootView = rootView;
    this.ProfileLayout = ProfileLayout;
    this.buttonLayout = buttonLayout;
    this.cancelDialogue = cancelDialogue;
    this.familyMembersList = familyMembersList;
    this.profileVisibilityLayout = profileVisibilityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilymembersVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent only provides layout params, and a true
   * attachToParent needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static LayoutFamilymembersVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_familymembers_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView and run in a fixed order, so with several views missing
   * only the first in that order is reported.
   */
  @NonNull
  public static LayoutFamilymembersVisibilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ProfileLayout;
      ConstraintLayout ProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (ProfileLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The id looked up is cancel_dialogue, so a missing-view message names that resource entry,
      // not the field name.
      id = R.id.cancel_dialogue;
      AppCompatTextView cancelDialogue = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogue == null) {
        break missingId;
      }

      id = R.id.familyMembersList;
      RecyclerView familyMembersList = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersList == null) {
        break missingId;
      }

      id = R.id.profileVisibilityLayout;
      ConstraintLayout profileVisibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileVisibilityLayout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new LayoutFamilymembersVisibilityBinding((ConstraintLayout) rootView, ProfileLayout,
          buttonLayout, cancelDialogue, familyMembersList, profileVisibilityLayout);
    }
    // For example, if ProfileLayout and buttonLayout exist but cancel_dialogue does not, id still
    // holds R.id.cancel_dialogue and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
