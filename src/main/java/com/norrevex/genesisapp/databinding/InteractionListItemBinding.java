/*
 * Binds one row of the interaction list: a ThemedToolbarBackgroundLinearLayout root holding eight
 * children. These are one AppCompatImageView, two ThemedPrimaryImageViews and five text views.
 * inflate creates the row from its layout resource and hands it to bind, which resolves the eight
 * views by id in field order and builds the binding only after every lookup succeeds. The first
 * missing child stops the lookups and is reported as a NullPointerException carrying its resource
 * name. The binding keeps only final references, so it stays tied to the one row view it was bound
 * to.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

public final class InteractionListItemBinding implements ViewBinding {
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  /**
   * The only child typed as a plain AppCompatImageView; the arrow and the dot use the themed
   * ThemedPrimaryImageView.
   */
  @NonNull
  public final AppCompatImageView interactionItemAlert;

  @NonNull
  public final ThemedPrimaryImageView interactionItemArrow;

  @NonNull
  public final ThemedPrimaryTextView interactionItemAssigneeName;

  /**
   * The only child typed as ThemedSecondaryTextView; the other four text children are
   * ThemedPrimaryTextView.
   */
  @NonNull
  public final ThemedSecondaryTextView interactionItemDateAssigner;

  @NonNull
  public final ThemedPrimaryImageView interactionItemDot;

  @NonNull
  public final ThemedPrimaryTextView interactionItemInstructions;

  @NonNull
  public final ThemedPrimaryTextView interactionItemTargetName;

  @NonNull
  public final ThemedPrimaryTextView interactionItemType;

  /**
   * Private so that instances come only from bind, which passes each of the eight views only after
   * finding it non-null.
   */
  private InteractionListItemBinding(@NonNull ThemedToolbarBackgroundLinearLayout rootView,
      @NonNull AppCompatImageView interactionItemAlert,
      @NonNull ThemedPrimaryImageView interactionItemArrow,
      @NonNull ThemedPrimaryTextView interactionItemAssigneeName,
      @NonNull ThemedSecondaryTextView interactionItemDateAssigner,
      @NonNull ThemedPrimaryImageView interactionItemDot,
      @NonNull ThemedPrimaryTextView interactionItemInstructions,
      @NonNull ThemedPrimaryTextView interactionItemTargetName,
      @NonNull ThemedPrimaryTextView interactionItemType) {
    this.rootView = rootView;
    this.interactionItemAlert = interactionItemAlert;
    this.interactionItemArrow = interactionItemArrow;
    this.interactionItemAssigneeName = interactionItemAssigneeName;
    this.interactionItemDateAssigner = interactionItemDateAssigner;
    this.interactionItemDot = interactionItemDot;
    this.interactionItemInstructions = interactionItemInstructions;
    this.interactionItemTargetName = interactionItemTargetName;
    this.interactionItemType = interactionItemType;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout parameters from a parent; use the
    // three-argument form to have them built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the row root that bind expects; with true it
    // would be the parent.
    View root = inflater.inflate(R.layout.interaction_list_item, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order; for a row lacking both interactionItemDot and
   * interactionItemType, the block stops at the dot, the fifth lookup, and only the dot's name is
   * reported.
   */
  @NonNull
  public static InteractionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.interactionItemAlert;
      AppCompatImageView interactionItemAlert = ViewBindings.findChildViewById(rootView, id);
      if (interactionItemAlert == null) {
        break missingId;
      }

      id = R.id.interactionItemArrow;
      ThemedPrimaryImageView interactionItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (interactionItemArrow == null) {
        break missingId;
      }

      id = R.id.interactionItemAssigneeName;
      ThemedPrimaryTextView interactionItemAssigneeName = ViewBindings.findChildViewById(rootView, id);
      if (interactionItemAssigneeName == null) {
        break missingId;
      }

      id = R.id.interactionItemDateAssigner;
      ThemedSecondaryTextView interactionItemDateAssigner = ViewBindings.findChildViewById(rootView, id);
      if (interactionItemDateAssigner == null) {
        break missingId;
      }

      id = R.id.interactionItemDot;
      ThemedPrimaryImageView interactionItemDot = ViewBindings.findChildViewById(rootView, id);
      if (interactionItemDot == null) {
        break missingId;
      }

      id = R.id.interactionItemInstructions;
      ThemedPrimaryTextView interactionItemInstructions = ViewBindings.findChildViewById(rootView, id);
      if (interactionItemInstructions == null) {
        break missingId;
      }

      id = R.id.interactionItemTargetName;
      ThemedPrimaryTextView interactionItemTargetName = ViewBindings.findChildViewById(rootView, id);
      if (interactionItemTargetName == null) {
        break missingId;
      }

      id = R.id.interactionItemType;
      ThemedPrimaryTextView interactionItemType = ViewBindings.findChildViewById(rootView, id);
      if (interactionItemType == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a wrong root type surfaces as
      // ClassCastException only when every child is present.
      return new InteractionListItemBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          interactionItemAlert, interactionItemArrow, interactionItemAssigneeName,
          interactionItemDateAssigner, interactionItemDot, interactionItemInstructions,
          interactionItemTargetName, interactionItemType);
    }
    // getResourceName gives the full package:type/entry string, so a missing dot yields a message
    // ending in id/interactionItemDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
