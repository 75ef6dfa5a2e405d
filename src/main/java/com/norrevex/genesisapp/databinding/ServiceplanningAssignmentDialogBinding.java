/*
 * Binds the assignment dialog layout, a FrameLayout root, to twenty typed fields. These are
 * accept, cancel and decline buttons, a note EditText, three guidelines, four images, a card, a
 * role container and seven text views. inflate creates the tree and passes it to bind, which looks
 * up all twenty children by ID in a fixed order. The first absent child ends the search and
 * produces a NullPointerException naming it, so the private constructor only ever receives
 * non-null views. getRoot gives back the FrameLayout, which is the view to attach or show.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionButton;
import com.norrevex.genesisapp.views.ThemedPrimaryMaterialOutlineButton;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryImageView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedWarningRedButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ServiceplanningAssignmentDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThemedActionButton btnServicePlanningItemAccept;

  @NonNull
  public final ThemedPrimaryMaterialOutlineButton btnServicePlanningItemCancel;

  @NonNull
  public final ThemedWarningRedButton btnServicePlanningItemDecline;

  @NonNull
  public final EditText edtAddNote;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ThemedSecondaryImageView imgDot;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final CircleImageView imgProfileAvatar;

  @NonNull
  public final CircleImageView imgServiceStatus;

  @NonNull
  public final CardView servicePlanningAssignmentDialogBackground;

  @NonNull
  public final LinearLayoutCompat servicePlanningAssignmentDialogRoleContainer;

  @NonNull
  public final ThemedSecondaryTextView txtAddress;

  @NonNull
  public final ThemedPrimaryTextView txtAtTheRate;

  @NonNull
  public final ThemedPrimaryTextView txtDate;

  @NonNull
  public final ThemedPrimaryTextView txtMyRoleTile;

  @NonNull
  public final ThemedSecondaryTextView txtTeamName;

  @NonNull
  public final ThemedPrimaryTextView txtTime;

  @NonNull
  public final ThemedPrimaryTextView txtTitleMessage;

  /**
   * Only bind calls this, with every argument already checked for null. It stores references and
   * attaches no listeners, so any click or text handling must be wired up by whoever holds the
   * binding.
   */
  private ServiceplanningAssignmentDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ThemedActionButton btnServicePlanningItemAccept,
      @NonNull ThemedPrimaryMaterialOutlineButton btnServicePlanningItemCancel,
      @NonNull ThemedWarningRedButton btnServicePlanningItemDecline, @NonNull EditText edtAddNote,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ThemedSecondaryImageView imgDot,
      @NonNull AppCompatImageView imgLocation, @NonNull CircleImageView imgProfileAvatar,
      @NonNull CircleImageView imgServiceStatus,
      @NonNull CardView servicePlanningAssignmentDialogBackground,
      @NonNull LinearLayoutCompat servicePlanningAssignmentDialogRoleContainer,
      @NonNull ThemedSecondaryTextView txtAddress, @NonNull ThemedPrimaryTextView txtAtTheRate,
      @NonNull ThemedPrimaryTextView txtDate, @NonNull ThemedPrimaryTextView txtMyRoleTile,
      @NonNull ThemedSecondaryTextView txtTeamName, @NonNull ThemedPrimaryTextView txtTime,
      @NonNull ThemedPrimaryTextView txtTitleMessage) {
    this.rootView = rootView;
    this.btnServicePlanningItemAccept = btnServicePlanningItemAccept;
    this.btnServicePlanningItemCancel = btnServicePlanningItemCancel;
    this.btnServicePlanningItemDecline = btnServicePlanningItemDecline;
    this.edtAddNote = edtAddNote;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgDot = imgDot;
    this.imgLocation = imgLocation;
    this.imgProfileAvatar = imgProfileAvatar;
    this.imgServiceStatus = imgServiceStatus;
    this.servicePlanningAssignmentDialogBackground = servicePlanningAssignmentDialogBackground;
    this.servicePlanningAssignmentDialogRoleContainer = servicePlanningAssignmentDialogRoleContainer;
    this.txtAddress = txtAddress;
    this.txtAtTheRate = txtAtTheRate;
    this.txtDate = txtDate;
    this.txtMyRoleTile = txtMyRoleTile;
    this.txtTeamName = txtTeamName;
    this.txtTime = txtTime;
    this.txtTitleMessage = txtTitleMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceplanningAssignmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the dialog view gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceplanningAssignmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the FrameLayout root itself. When attachToParent is
    // true, the parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.serviceplanning_assignment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceplanningAssignmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first null lookup breaks out with id still set to it. For example, if the
    // three buttons are found but edtAddNote is absent, id equals R.id.edtAddNote and the message
    // names it, even if later views are missing too.
    missingId: {
      id = R.id.btnServicePlanningItemAccept;
      ThemedActionButton btnServicePlanningItemAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnServicePlanningItemAccept == null) {
        break missingId;
      }

      id = R.id.btnServicePlanningItemCancel;
      ThemedPrimaryMaterialOutlineButton btnServicePlanningItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnServicePlanningItemCancel == null) {
        break missingId;
      }

      id = R.id.btnServicePlanningItemDecline;
      ThemedWarningRedButton btnServicePlanningItemDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnServicePlanningItemDecline == null) {
        break missingId;
      }

      id = R.id.edtAddNote;
      EditText edtAddNote = ViewBindings.findChildViewById(rootView, id);
      if (edtAddNote == null) {
        break missingId;
      }

      // Only the first missing view is reported per call, so a layout with several gaps reveals
      // them one bind at a time.
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imgDot;
      ThemedSecondaryImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgProfileAvatar;
      CircleImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAvatar == null) {
        break missingId;
      }

      id = R.id.imgServiceStatus;
      CircleImageView imgServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceStatus == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported when several are absent; reordering
      // them changes the message but not the outcome.
      id = R.id.servicePlanningAssignmentDialogBackground;
      CardView servicePlanningAssignmentDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningAssignmentDialogBackground == null) {
        break missingId;
      }

      id = R.id.servicePlanningAssignmentDialogRoleContainer;
      LinearLayoutCompat servicePlanningAssignmentDialogRoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningAssignmentDialogRoleContainer == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      ThemedSecondaryTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAtTheRate;
      ThemedPrimaryTextView txtAtTheRate = ViewBindings.findChildViewById(rootView, id);
      if (txtAtTheRate == null) {
        break missingId;
      }

      id = R.id.txtDate;
      ThemedPrimaryTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMyRoleTile;
      ThemedPrimaryTextView txtMyRoleTile = ViewBindings.findChildViewById(rootView, id);
      if (txtMyRoleTile == null) {
        break missingId;
      }

      id = R.id.txtTeamName;
      ThemedSecondaryTextView txtTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      ThemedPrimaryTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitleMessage;
      ThemedPrimaryTextView txtTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMessage == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a root of another type passes all twenty lookups
      // and then fails here with ClassCastException.
      return new ServiceplanningAssignmentDialogBinding((FrameLayout) rootView,
          btnServicePlanningItemAccept, btnServicePlanningItemCancel, btnServicePlanningItemDecline,
          edtAddNote, guidelineCenter, guidelineEnd, guidelineStart, imgDot, imgLocation,
          imgProfileAvatar, imgServiceStatus, servicePlanningAssignmentDialogBackground,
          servicePlanningAssignmentDialogRoleContainer, txtAddress, txtAtTheRate, txtDate,
          txtMyRoleTile, txtTeamName, txtTime, txtTitleMessage);
    }
    // getResourceName returns the full package:type/entry form, e.g.
    // "com.norrevex.genesisapp:id/txtTime" when txtTime is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a layout that does not match this binding rather than
    // a null argument, and callers see it from either inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
