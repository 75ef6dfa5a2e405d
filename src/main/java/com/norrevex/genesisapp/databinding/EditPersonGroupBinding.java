/*
 * Binds the edit_person_group layout: a ConstraintLayout root with an active switch, a spacer,
 * three guidelines, a group name, a remove image and a date field. bind resolves each child by id
 * in field order. The join-date child is found as a plain View and passed to
 * ThemedTextFieldDateBinding.bind, so its field holds that nested binding rather than a view.
 * Every lookup must succeed for a binding to be returned, and the first absent id is reported in a
 * NullPointerException.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionSwitch;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;

public final class EditPersonGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedActionSwitch editPersonGroupActive;

  @NonNull
  public final Space editPersonGroupActiveSpace;

  /**
   * Guidelines are still required children, so a missing guideline fails bind like any other view.
   */
  @NonNull
  public final Guideline editPersonGroupGuide1;

  @NonNull
  public final Guideline editPersonGroupGuide2;

  @NonNull
  public final Guideline editPersonGroupGuide3;

  /**
   * A binding built over the child view with id editPersonGroupJoinDate, not that view itself.
   */
  @NonNull
  public final ThemedTextFieldDateBinding editPersonGroupJoinDate;

  @NonNull
  public final ThemedSecondaryTextView editPersonGroupName;

  @NonNull
  public final AppCompatImageView editPersonGroupRemove;

  private EditPersonGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedActionSwitch editPersonGroupActive,
      @NonNull Space editPersonGroupActiveSpace, @NonNull Guideline editPersonGroupGuide1,
      @NonNull Guideline editPersonGroupGuide2, @NonNull Guideline editPersonGroupGuide3,
      @NonNull ThemedTextFieldDateBinding editPersonGroupJoinDate,
      @NonNull ThemedSecondaryTextView editPersonGroupName,
      @NonNull AppCompatImageView editPersonGroupRemove) {
    this.rootView = rootView;
    this.editPersonGroupActive = editPersonGroupActive;
    this.editPersonGroupActiveSpace = editPersonGroupActiveSpace;
    this.editPersonGroupGuide1 = editPersonGroupGuide1;
    this.editPersonGroupGuide2 = editPersonGroupGuide2;
    this.editPersonGroupGuide3 = editPersonGroupGuide3;
    this.editPersonGroupJoinDate = editPersonGroupJoinDate;
    this.editPersonGroupName = editPersonGroupName;
    this.editPersonGroupRemove = editPersonGroupRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPersonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPersonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView below attaches the root. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_person_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPersonGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.editPersonGroupActive;
      ThemedActionSwitch editPersonGroupActive = ViewBindings.findChildViewById(rootView, id);
      if (editPersonGroupActive == null) {
        break missingId;
      }

      id = R.id.editPersonGroupActiveSpace;
      Space editPersonGroupActiveSpace = ViewBindings.findChildViewById(rootView, id);
      if (editPersonGroupActiveSpace == null) {
        break missingId;
      }

      id = R.id.editPersonGroupGuide1;
      Guideline editPersonGroupGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (editPersonGroupGuide1 == null) {
        break missingId;
      }

      id = R.id.editPersonGroupGuide2;
      Guideline editPersonGroupGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (editPersonGroupGuide2 == null) {
        break missingId;
      }

      id = R.id.editPersonGroupGuide3;
      Guideline editPersonGroupGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (editPersonGroupGuide3 == null) {
        break missingId;
      }

      id = R.id.editPersonGroupJoinDate;
      // Looked up as a plain View because only the nested bind below needs its type. The null
      // check here covers only this outer id.
      View editPersonGroupJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (editPersonGroupJoinDate == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method before editPersonGroupName
      // and editPersonGroupRemove are looked up.
      ThemedTextFieldDateBinding binding_editPersonGroupJoinDate =
          ThemedTextFieldDateBinding.bind(editPersonGroupJoinDate);

      id = R.id.editPersonGroupName;
      ThemedSecondaryTextView editPersonGroupName = ViewBindings.findChildViewById(rootView, id);
      if (editPersonGroupName == null) {
        break missingId;
      }

      id = R.id.editPersonGroupRemove;
      AppCompatImageView editPersonGroupRemove = ViewBindings.findChildViewById(rootView, id);
      if (editPersonGroupRemove == null) {
        break missingId;
      }

      // Reached only when every outer lookup found a view. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new EditPersonGroupBinding((ConstraintLayout) rootView, editPersonGroupActive,
          editPersonGroupActiveSpace, editPersonGroupGuide1, editPersonGroupGuide2,
          editPersonGroupGuide3, binding_editPersonGroupJoinDate, editPersonGroupName,
          editPersonGroupRemove);
    }
    // For example, if editPersonGroupGuide2 is absent, id was last set to
    // R.id.editPersonGroupGuide2 and the message names it. The lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
