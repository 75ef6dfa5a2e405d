/*
 * Binds the fragment_interaction layout, a SwipeRefreshLayout root holding themed text views, a
 * completion switch, a past-due frame, a save button and four included sections. bind looks up the
 * eleven entries by id in field order. For each included section it finds the container view and
 * at once hands it to that section's own binding class, so this binding holds nested bindings
 * rather than raw views for those sections. Only when every entry is resolved is the interaction
 * binding built; a null lookup before that ends binding with a NullPointerException naming the id.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionButton;
import com.norrevex.genesisapp.views.ThemedActionSwitch;
import com.norrevex.genesisapp.views.ThemedOffBlackWhiteFrameLayout;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class FragmentInteractionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final InteractionDetailsPersonBinding interactionAssignedPerson;

  @NonNull
  public final ThemedUnselectedTextView interactionCompleteBy;

  @NonNull
  public final ThemedActionSwitch interactionCompleteToggle;

  /**
   * A nested binding rather than a view, so the date field's inner views are reached through it,
   * not through this class.
   */
  @NonNull
  public final ThemedTextFieldDateBinding interactionCompletedDate;

  @NonNull
  public final ThemedSecondaryTextView interactionCreatedBy;

  @NonNull
  public final ThemedSecondaryTextView interactionInstructions;

  @NonNull
  public final InteractionDetailsPersonBinding interactionInteractWithPerson;

  @NonNull
  public final ThemedOffBlackWhiteFrameLayout interactionPastDue;

  @NonNull
  public final ThemedActionButton interactionSave;

  /**
   * Nested binding for the summary section; it uses ThemedTextFieldBinding while the completed
   * date uses ThemedTextFieldDateBinding.
   */
  @NonNull
  public final ThemedTextFieldBinding interactionSummary;

  @NonNull
  public final ThemedSecondaryTextView interactionType;

  /**
   * Receives the four nested bindings already bound by bind, alongside the plain views.
   */
  private FragmentInteractionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull InteractionDetailsPersonBinding interactionAssignedPerson,
      @NonNull ThemedUnselectedTextView interactionCompleteBy,
      @NonNull ThemedActionSwitch interactionCompleteToggle,
      @NonNull ThemedTextFieldDateBinding interactionCompletedDate,
      @NonNull ThemedSecondaryTextView interactionCreatedBy,
      @NonNull ThemedSecondaryTextView interactionInstructions,
      @NonNull InteractionDetailsPersonBinding interactionInteractWithPerson,
      @NonNull ThemedOffBlackWhiteFrameLayout interactionPastDue,
      @NonNull ThemedActionButton interactionSave, @NonNull ThemedTextFieldBinding interactionSummary,
      @NonNull ThemedSecondaryTextView interactionType) {
    this.rootView = rootView;
    this.interactionAssignedPerson = interactionAssignedPerson;
    this.interactionCompleteBy = interactionCompleteBy;
    this.interactionCompleteToggle = interactionCompleteToggle;
    this.interactionCompletedDate = interactionCompletedDate;
    this.interactionCreatedBy = interactionCreatedBy;
    this.interactionInstructions = interactionInstructions;
    this.interactionInteractWithPerson = interactionInteractWithPerson;
    this.interactionPastDue = interactionPastDue;
    this.interactionSave = interactionSave;
    this.interactionSummary = interactionSummary;
    this.interactionType = interactionType;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a non-null parent only supplies layout
    // params unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.fragment_interaction, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.interactionAssignedPerson;
      // Included sections are looked up as plain View, since their inner views are resolved by the
      // section's own binding class.
      View interactionAssignedPerson = ViewBindings.findChildViewById(rootView, id);
      if (interactionAssignedPerson == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so anything it throws propagates out of this
      // method before the remaining ids are checked.
      InteractionDetailsPersonBinding binding_interactionAssignedPerson = InteractionDetailsPersonBinding.bind(interactionAssignedPerson);

      id = R.id.interactionCompleteBy;
      // The cast to the declared type happens at assignment, so a view of a different class under
      // this id throws ClassCastException instead of being reported missing.
      ThemedUnselectedTextView interactionCompleteBy = ViewBindings.findChildViewById(rootView, id);
      if (interactionCompleteBy == null) {
        break missingId;
      }

      id = R.id.interactionCompleteToggle;
      ThemedActionSwitch interactionCompleteToggle = ViewBindings.findChildViewById(rootView, id);
      if (interactionCompleteToggle == null) {
        break missingId;
      }

      id = R.id.interactionCompletedDate;
      View interactionCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (interactionCompletedDate == null) {
        break missingId;
      }
      // The completed-date section is bound like the person sections, through its own binding
      // class.
      ThemedTextFieldDateBinding binding_interactionCompletedDate = ThemedTextFieldDateBinding.bind(interactionCompletedDate);

      id = R.id.interactionCreatedBy;
      ThemedSecondaryTextView interactionCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (interactionCreatedBy == null) {
        break missingId;
      }

      id = R.id.interactionInstructions;
      ThemedSecondaryTextView interactionInstructions = ViewBindings.findChildViewById(rootView, id);
      if (interactionInstructions == null) {
        break missingId;
      }

      id = R.id.interactionInteractWithPerson;
      View interactionInteractWithPerson = ViewBindings.findChildViewById(rootView, id);
      if (interactionInteractWithPerson == null) {
        break missingId;
      }
      // A second, separate InteractionDetailsPersonBinding instance, distinct from the
      // assigned-person one.
      InteractionDetailsPersonBinding binding_interactionInteractWithPerson = InteractionDetailsPersonBinding.bind(interactionInteractWithPerson);

      id = R.id.interactionPastDue;
      ThemedOffBlackWhiteFrameLayout interactionPastDue = ViewBindings.findChildViewById(rootView, id);
      if (interactionPastDue == null) {
        break missingId;
      }

      id = R.id.interactionSave;
      ThemedActionButton interactionSave = ViewBindings.findChildViewById(rootView, id);
      if (interactionSave == null) {
        break missingId;
      }

      id = R.id.interactionSummary;
      View interactionSummary = ViewBindings.findChildViewById(rootView, id);
      if (interactionSummary == null) {
        break missingId;
      }
      // Last nested bind; after it only interactionType remains to be found.
      ThemedTextFieldBinding binding_interactionSummary = ThemedTextFieldBinding.bind(interactionSummary);

      id = R.id.interactionType;
      ThemedSecondaryTextView interactionType = ViewBindings.findChildViewById(rootView, id);
      if (interactionType == null) {
        break missingId;
      }

      // Nested bindings, not their container views, are passed for the four included sections; the
      // SwipeRefreshLayout cast throws ClassCastException for any other root type.
      return new FragmentInteractionBinding((SwipeRefreshLayout) rootView,
          binding_interactionAssignedPerson, interactionCompleteBy, interactionCompleteToggle,
          binding_interactionCompletedDate, interactionCreatedBy, interactionInstructions,
          binding_interactionInteractWithPerson, interactionPastDue, interactionSave,
          binding_interactionSummary, interactionType);
    }
    // Only a null lookup in this method reaches here; an exception from a nested bind propagates
    // directly and skips this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
