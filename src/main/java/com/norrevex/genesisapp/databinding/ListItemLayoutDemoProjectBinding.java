/*
 * Wraps one inflated list_item_layout_demo_project row, exposing a circular image, name and date
 * text views, a status image and several containers as typed fields. Both inflate overloads hand
 * the root to bind, which looks up eight descendants by id in a fixed order. When all are present
 * the root is cast to ConstraintLayout and the binding is built; otherwise the first missing id is
 * turned into its resource name and thrown in a NullPointerException.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemLayoutDemoProjectBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; every other field is a view found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView churchImage;

  @NonNull
  public final TextView churchName;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting it
   * changes several views together.
   */
  @NonNull
  public final Group groupChurch;

  @NonNull
  public final CardView groupProject;

  @NonNull
  public final FrameLayout projectBorder;

  @NonNull
  public final TextView projectDate;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final ImageView statusCircle;

  /**
   * Private, so bind is the only way to construct; references are stored unchecked because bind
   * has already rejected nulls.
   */
  private ListItemLayoutDemoProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView churchImage, @NonNull TextView churchName,
      @NonNull Group groupChurch, @NonNull CardView groupProject,
      @NonNull FrameLayout projectBorder, @NonNull TextView projectDate,
      @NonNull TextView projectName, @NonNull ImageView statusCircle) {
    this.rootView = rootView;
    this.churchImage = churchImage;
    this.churchName = churchName;
    this.groupChurch = groupChurch;
    this.groupProject = groupProject;
    this.projectBorder = projectBorder;
    this.projectDate = projectDate;
    this.projectName = projectName;
    this.statusCircle = statusCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLayoutDemoProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only gives layout params, and true with a null parent
   * fails when addView is called on it.
   */
  @NonNull
  public static ListItemLayoutDemoProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_layout_demo_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; a different root type passes every lookup and then fails
   * the cast at the constructor call.
   */
  @NonNull
  public static ListItemLayoutDemoProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.churchImage;
      // The CircleImageView type comes from the de.hdodenhof library; a view of another class
      // under this id throws ClassCastException on assignment.
      CircleImageView churchImage = ViewBindings.findChildViewById(rootView, id);
      if (churchImage == null) {
        break missingId;
      }

      id = R.id.churchName;
      TextView churchName = ViewBindings.findChildViewById(rootView, id);
      if (churchName == null) {
        break missingId;
      }

      id = R.id.groupChurch;
      // Group is a View placed in the hierarchy, so it is found by the same descendant search as
      // the visible views.
      Group groupChurch = ViewBindings.findChildViewById(rootView, id);
      if (groupChurch == null) {
        break missingId;
      }

      id = R.id.groupProject;
      CardView groupProject = ViewBindings.findChildViewById(rootView, id);
      if (groupProject == null) {
        break missingId;
      }

      id = R.id.projectBorder;
      FrameLayout projectBorder = ViewBindings.findChildViewById(rootView, id);
      if (projectBorder == null) {
        break missingId;
      }

      id = R.id.projectDate;
      TextView projectDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDate == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.statusCircle;
      ImageView statusCircle = ViewBindings.findChildViewById(rootView, id);
      if (statusCircle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ListItemLayoutDemoProjectBinding((ConstraintLayout) rootView, churchImage,
          churchName, groupChurch, groupProject, projectBorder, projectDate, projectName,
          statusCircle);
    }
    // For example, if the first five lookups succeed and projectDate is missing, id still holds
    // R.id.projectDate and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
