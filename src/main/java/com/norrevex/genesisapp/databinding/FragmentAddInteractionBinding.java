/*
 * Gives typed access to the views of the fragment_add_interaction form, a NestedScrollView root.
 * The root holds text fields for type, target, assignee, summary and instructions, two date
 * fields, two switch rows and a save button. inflate loads the layout and passes its root to bind.
 * bind resolves every child by id in a fixed sequence and constructs the binding only when all are
 * found. Two ids point at sub-layouts wrapped in ThemedTextFieldDateBinding objects, so callers
 * reach those date fields through nested bindings rather than raw views.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionButton;
import com.norrevex.genesisapp.views.ThemedActionSwitch;
import com.norrevex.genesisapp.views.ThemedTextField;

public final class FragmentAddInteractionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The assignee, target and type entries each come as three views: a ThemedTextField, a
   * TextInputEditText and an AppCompatImageView caret. Each is bound by its own id, so all three
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView addInteractionAssigneeCaret;

  @NonNull
  public final TextInputEditText addInteractionAssigneeEdit;

  @NonNull
  public final ThemedTextField addInteractionAssigneeText;

  /**
   * A nested binding, not a view. bind finds the view with this id and wraps it with
   * ThemedTextFieldDateBinding.bind, so the inner views of that date field are reached through
   * this object.
   */
  @NonNull
  public final ThemedTextFieldDateBinding addInteractionCompleteByDate;

  /**
   * The row container and its switch are bound separately. Code can hide or show the whole row
   * through the container while reading or setting the state through addInteractionCompleteToggle.
   */
  @NonNull
  public final LinearLayoutCompat addInteractionCompleteContainer;

  @NonNull
  public final ThemedActionSwitch addInteractionCompleteToggle;

  /**
   * Built the same way as addInteractionCompleteByDate, from its own id and its own
   * ThemedTextFieldDateBinding.bind call, so the two date fields share a type but not views.
   */
  @NonNull
  public final ThemedTextFieldDateBinding addInteractionCompletedDate;

  @NonNull
  public final ThemedTextField addInteractionInstructions;

  @NonNull
  public final TextInputEditText addInteractionInstructionsEdit;

  @NonNull
  public final LinearLayoutCompat addInteractionNotifyOnCompleteContainer;

  @NonNull
  public final ThemedActionSwitch addInteractionNotifyOnCompleteToggle;

  @NonNull
  public final ThemedActionButton addInteractionSave;

  @NonNull
  public final ThemedTextField addInteractionSummary;

  @NonNull
  public final TextInputEditText addInteractionSummaryEdit;

  @NonNull
  public final AppCompatImageView addInteractionTargetCaret;

  @NonNull
  public final TextInputEditText addInteractionTargetEdit;

  @NonNull
  public final ThemedTextField addInteractionTargetText;

  @NonNull
  public final ThemedTextField addInteractionType;

  @NonNull
  public final AppCompatImageView addInteractionTypeCaret;

  @NonNull
  public final TextInputEditText addInteractionTypeEdit;

  /**
   * Only stores the references bind has already resolved. No lookup happens here, so any binding
   * built through bind has every field set.
   */
  private FragmentAddInteractionBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView addInteractionAssigneeCaret,
      @NonNull TextInputEditText addInteractionAssigneeEdit,
      @NonNull ThemedTextField addInteractionAssigneeText,
      @NonNull ThemedTextFieldDateBinding addInteractionCompleteByDate,
      @NonNull LinearLayoutCompat addInteractionCompleteContainer,
      @NonNull ThemedActionSwitch addInteractionCompleteToggle,
      @NonNull ThemedTextFieldDateBinding addInteractionCompletedDate,
      @NonNull ThemedTextField addInteractionInstructions,
      @NonNull TextInputEditText addInteractionInstructionsEdit,
      @NonNull LinearLayoutCompat addInteractionNotifyOnCompleteContainer,
      @NonNull ThemedActionSwitch addInteractionNotifyOnCompleteToggle,
      @NonNull ThemedActionButton addInteractionSave, @NonNull ThemedTextField addInteractionSummary,
      @NonNull TextInputEditText addInteractionSummaryEdit,
      @NonNull AppCompatImageView addInteractionTargetCaret,
      @NonNull TextInputEditText addInteractionTargetEdit,
      @NonNull ThemedTextField addInteractionTargetText,
      @NonNull ThemedTextField addInteractionType,
      @NonNull AppCompatImageView addInteractionTypeCaret,
      @NonNull TextInputEditText addInteractionTypeEdit) {
    this.rootView = rootView;
    this.addInteractionAssigneeCaret = addInteractionAssigneeCaret;
    this.addInteractionAssigneeEdit = addInteractionAssigneeEdit;
    this.addInteractionAssigneeText = addInteractionAssigneeText;
    this.addInteractionCompleteByDate = addInteractionCompleteByDate;
    this.addInteractionCompleteContainer = addInteractionCompleteContainer;
    this.addInteractionCompleteToggle = addInteractionCompleteToggle;
    this.addInteractionCompletedDate = addInteractionCompletedDate;
    this.addInteractionInstructions = addInteractionInstructions;
    this.addInteractionInstructionsEdit = addInteractionInstructionsEdit;
    this.addInteractionNotifyOnCompleteContainer = addInteractionNotifyOnCompleteContainer;
    this.addInteractionNotifyOnCompleteToggle = addInteractionNotifyOnCompleteToggle;
    this.addInteractionSave = addInteractionSave;
    this.addInteractionSummary = addInteractionSummary;
    this.addInteractionSummaryEdit = addInteractionSummaryEdit;
    this.addInteractionTargetCaret = addInteractionTargetCaret;
    this.addInteractionTargetEdit = addInteractionTargetEdit;
    this.addInteractionTargetText = addInteractionTargetText;
    this.addInteractionType = addInteractionType;
    this.addInteractionTypeCaret = addInteractionTypeCaret;
    this.addInteractionTypeEdit = addInteractionTypeEdit;
  }

  /**
   * Returns the NestedScrollView that was passed to bind, cast once when the binding was
   * constructed.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater derive layout params from
    // parent. The call still returns this layout's own root, which bind needs; attaching with true
    // would return parent instead.
    View root = inflater.inflate(R.layout.fragment_add_interaction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInteractionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id before searching, so the break leaves id set to the first id in this
    // sequence that was not found. The message below then names that view alone, even if later
    // ones are missing too.
    missingId: {
      id = R.id.addInteractionAssigneeCaret;
      AppCompatImageView addInteractionAssigneeCaret = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionAssigneeCaret == null) {
        break missingId;
      }

      id = R.id.addInteractionAssigneeEdit;
      TextInputEditText addInteractionAssigneeEdit = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionAssigneeEdit == null) {
        break missingId;
      }

      id = R.id.addInteractionAssigneeText;
      ThemedTextField addInteractionAssigneeText = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionAssigneeText == null) {
        break missingId;
      }

      id = R.id.addInteractionCompleteByDate;
      // Found as a plain View because the typed children come from the nested bind call that
      // follows, not from this lookup.
      View addInteractionCompleteByDate = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionCompleteByDate == null) {
        break missingId;
      }
      // Runs before the remaining lookups in this method. If the nested bind throws, that
      // exception escapes directly rather than through the missingId exit, and the later ids are
      // never checked.
      ThemedTextFieldDateBinding binding_addInteractionCompleteByDate = ThemedTextFieldDateBinding.bind(addInteractionCompleteByDate);

      id = R.id.addInteractionCompleteContainer;
      LinearLayoutCompat addInteractionCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionCompleteContainer == null) {
        break missingId;
      }

      id = R.id.addInteractionCompleteToggle;
      ThemedActionSwitch addInteractionCompleteToggle = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionCompleteToggle == null) {
        break missingId;
      }

      id = R.id.addInteractionCompletedDate;
      View addInteractionCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionCompletedDate == null) {
        break missingId;
      }
      // Same pattern as the complete-by date: the view is wrapped at once, and the raw View is not
      // kept in any field.
      ThemedTextFieldDateBinding binding_addInteractionCompletedDate = ThemedTextFieldDateBinding.bind(addInteractionCompletedDate);

      id = R.id.addInteractionInstructions;
      ThemedTextField addInteractionInstructions = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionInstructions == null) {
        break missingId;
      }

      id = R.id.addInteractionInstructionsEdit;
      TextInputEditText addInteractionInstructionsEdit = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionInstructionsEdit == null) {
        break missingId;
      }

      id = R.id.addInteractionNotifyOnCompleteContainer;
      LinearLayoutCompat addInteractionNotifyOnCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionNotifyOnCompleteContainer == null) {
        break missingId;
      }

      id = R.id.addInteractionNotifyOnCompleteToggle;
      ThemedActionSwitch addInteractionNotifyOnCompleteToggle = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionNotifyOnCompleteToggle == null) {
        break missingId;
      }

      id = R.id.addInteractionSave;
      ThemedActionButton addInteractionSave = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionSave == null) {
        break missingId;
      }

      id = R.id.addInteractionSummary;
      ThemedTextField addInteractionSummary = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionSummary == null) {
        break missingId;
      }

      id = R.id.addInteractionSummaryEdit;
      TextInputEditText addInteractionSummaryEdit = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionSummaryEdit == null) {
        break missingId;
      }

      id = R.id.addInteractionTargetCaret;
      AppCompatImageView addInteractionTargetCaret = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionTargetCaret == null) {
        break missingId;
      }

      id = R.id.addInteractionTargetEdit;
      TextInputEditText addInteractionTargetEdit = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionTargetEdit == null) {
        break missingId;
      }

      id = R.id.addInteractionTargetText;
      ThemedTextField addInteractionTargetText = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionTargetText == null) {
        break missingId;
      }

      id = R.id.addInteractionType;
      ThemedTextField addInteractionType = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionType == null) {
        break missingId;
      }

      id = R.id.addInteractionTypeCaret;
      AppCompatImageView addInteractionTypeCaret = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionTypeCaret == null) {
        break missingId;
      }

      id = R.id.addInteractionTypeEdit;
      TextInputEditText addInteractionTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (addInteractionTypeEdit == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is cast to NestedScrollView only
      // here, so a missing child is reported before a wrong root type, which throws
      // ClassCastException.
      return new FragmentAddInteractionBinding((NestedScrollView) rootView,
          addInteractionAssigneeCaret, addInteractionAssigneeEdit, addInteractionAssigneeText,
          binding_addInteractionCompleteByDate, addInteractionCompleteContainer,
          addInteractionCompleteToggle, binding_addInteractionCompletedDate,
          addInteractionInstructions, addInteractionInstructionsEdit,
          addInteractionNotifyOnCompleteContainer, addInteractionNotifyOnCompleteToggle,
          addInteractionSave, addInteractionSummary, addInteractionSummaryEdit,
          addInteractionTargetCaret, addInteractionTargetEdit, addInteractionTargetText,
          addInteractionType, addInteractionTypeCaret, addInteractionTypeEdit);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception
    // identifies the missing view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
