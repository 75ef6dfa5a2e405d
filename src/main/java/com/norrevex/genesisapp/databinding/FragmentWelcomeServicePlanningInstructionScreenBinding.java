/*
 * Binds the views of the service-planning welcome instruction layout to typed final fields, so
 * callers can read them without repeated lookups. Either inflate overload inflates the layout and
 * hands the new root to bind. bind looks up seven child views by id in a fixed order and builds
 * the binding only when every one is found. The first absent view stops the lookups and becomes a
 * NullPointerException naming that view's resource. Once built, the binding holds no mutable
 * state, and getRoot returns the layout's top ConstraintLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionButton;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;

/**
 * Every field is final and set once in the private constructor, so a binding can only be obtained
 * through inflate or bind.
 */
public final class FragmentWelcomeServicePlanningInstructionScreenBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedActionButton btnGetStartedServicePlanning;

  @NonNull
  public final AppCompatImageView imgInstructionImage;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final FrameLayout servicePlanningLoginContainer;

  @NonNull
  public final ThemedSecondaryTextView txtInstructionNotes;

  @NonNull
  public final ThemedPrimaryTextView txtWelcomeToMessage;

  @NonNull
  public final ThemedPrimaryTextView txtWelcomeToServicePlanning;

  /**
   * Private so that instances come only from bind, after each argument has been found non-null.
   */
  private FragmentWelcomeServicePlanningInstructionScreenBinding(
      @NonNull ConstraintLayout rootView, @NonNull ThemedActionButton btnGetStartedServicePlanning,
      @NonNull AppCompatImageView imgInstructionImage, @NonNull ConstraintLayout mainView,
      @NonNull FrameLayout servicePlanningLoginContainer,
      @NonNull ThemedSecondaryTextView txtInstructionNotes,
      @NonNull ThemedPrimaryTextView txtWelcomeToMessage,
      @NonNull ThemedPrimaryTextView txtWelcomeToServicePlanning) {
    this.rootView = rootView;
    this.btnGetStartedServicePlanning = btnGetStartedServicePlanning;
    this.imgInstructionImage = imgInstructionImage;
    this.mainView = mainView;
    this.servicePlanningLoginContainer = servicePlanningLoginContainer;
    this.txtInstructionNotes = txtInstructionNotes;
    this.txtWelcomeToMessage = txtWelcomeToMessage;
    this.txtWelcomeToServicePlanning = txtWelcomeToServicePlanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeServicePlanningInstructionScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent inflates the layout detached, so its root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeServicePlanningInstructionScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because a true flag makes inflate return the
    // parent instead of the new layout, and bind would then search the wrong root; a non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_welcome_service_planning_instruction_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException, and only after all seven lookups succeed.
   */
  @NonNull
  public static FragmentWelcomeServicePlanningInstructionScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still names the view not found; for
      // example, if the image is absent, id keeps R.id.imgInstructionImage and the four later
      // views are never searched.
      id = R.id.btnGetStartedServicePlanning;
      ThemedActionButton btnGetStartedServicePlanning = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStartedServicePlanning == null) {
        break missingId;
      }

      id = R.id.imgInstructionImage;
      AppCompatImageView imgInstructionImage = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructionImage == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.servicePlanningLoginContainer;
      FrameLayout servicePlanningLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningLoginContainer == null) {
        break missingId;
      }

      id = R.id.txtInstructionNotes;
      ThemedSecondaryTextView txtInstructionNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructionNotes == null) {
        break missingId;
      }

      id = R.id.txtWelcomeToMessage;
      ThemedPrimaryTextView txtWelcomeToMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeToMessage == null) {
        break missingId;
      }

      id = R.id.txtWelcomeToServicePlanning;
      ThemedPrimaryTextView txtWelcomeToServicePlanning = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeToServicePlanning == null) {
        break missingId;
      }

      return new FragmentWelcomeServicePlanningInstructionScreenBinding((ConstraintLayout) rootView,
          btnGetStartedServicePlanning, imgInstructionImage, mainView, servicePlanningLoginContainer,
          txtInstructionNotes, txtWelcomeToMessage, txtWelcomeToServicePlanning);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing image
    // gives a message ending in id/imgInstructionImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
