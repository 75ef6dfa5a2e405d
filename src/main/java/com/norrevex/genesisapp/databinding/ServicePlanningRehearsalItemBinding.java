/*
 * Wraps the inflated rehearsal item layout and exposes its five child views as typed final fields,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which finds
 * each child by ID below the root and only then calls the private constructor, so every instance
 * holds all five views. If a child is absent, bind stops at the first gap and throws a
 * NullPointerException carrying that ID's resource name. The root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;

public final class ServicePlanningRehearsalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final ThemedPrimaryTextView txtAtTheRate;

  @NonNull
  public final ThemedSecondaryTextView txtRehearsalAddress;

  @NonNull
  public final ThemedPrimaryTextView txtRehearsalDate;

  @NonNull
  public final ThemedSecondaryTextView txtRehearsalTime;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field
   * carry NonNull.
   */
  private ServicePlanningRehearsalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLocation, @NonNull ThemedPrimaryTextView txtAtTheRate,
      @NonNull ThemedSecondaryTextView txtRehearsalAddress,
      @NonNull ThemedPrimaryTextView txtRehearsalDate,
      @NonNull ThemedSecondaryTextView txtRehearsalTime) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.txtAtTheRate = txtAtTheRate;
    this.txtRehearsalAddress = txtRehearsalAddress;
    this.txtRehearsalDate = txtRehearsalDate;
    this.txtRehearsalTime = txtRehearsalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePlanningRehearsalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlanningRehearsalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params from the parent
    // while the attach happens below. attachToParent true needs a non-null parent, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.service_planning_rehearsal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlanningRehearsalItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so after a break it names the view that was missing.
    // For example, if imgLocation is found but txtAtTheRate is not, the exception message uses
    // txtAtTheRate's resource name.
    int id;
    missingId: {
      id = R.id.imgLocation;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.txtAtTheRate;
      ThemedPrimaryTextView txtAtTheRate = ViewBindings.findChildViewById(rootView, id);
      if (txtAtTheRate == null) {
        break missingId;
      }

      id = R.id.txtRehearsalAddress;
      ThemedSecondaryTextView txtRehearsalAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtRehearsalAddress == null) {
        break missingId;
      }

      id = R.id.txtRehearsalDate;
      ThemedPrimaryTextView txtRehearsalDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRehearsalDate == null) {
        break missingId;
      }

      id = R.id.txtRehearsalTime;
      ThemedSecondaryTextView txtRehearsalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRehearsalTime == null) {
        break missingId;
      }

      return new ServicePlanningRehearsalItemBinding((ConstraintLayout) rootView, imgLocation,
          txtAtTheRate, txtRehearsalAddress, txtRehearsalDate, txtRehearsalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
