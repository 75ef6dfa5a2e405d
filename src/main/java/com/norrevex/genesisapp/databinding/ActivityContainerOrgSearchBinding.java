/*
 * Wraps the activity_container_org_search layout, whose ConstraintLayout root holds eight required
 * child views and is itself exposed as mainLayout. Both inflate overloads end in bind, which
 * locates the children by ID and throws on the first one it cannot find. Every public field of a
 * returned instance therefore refers to a view of the same tree.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityContainerOrgSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView Title;

  @NonNull
  public final Button churchSearchButton;

  @NonNull
  public final EditText churchSearchTerm;

  @NonNull
  public final FrameLayout churchSearchUseLocationClickable;

  @NonNull
  public final Button enviro1;

  @NonNull
  public final Button enviro2;

  @NonNull
  public final LinearLayout layoutFindChurch;

  /**
   * Always the same object as rootView, since bind assigns the root to it instead of searching for
   * it by ID.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Only bind calls this, after confirming each view exists; references are stored as given.
   */
  private ActivityContainerOrgSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Description, @NonNull TextView Title, @NonNull Button churchSearchButton,
      @NonNull EditText churchSearchTerm, @NonNull FrameLayout churchSearchUseLocationClickable,
      @NonNull Button enviro1, @NonNull Button enviro2, @NonNull LinearLayout layoutFindChurch,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.Description = Description;
    this.Title = Title;
    this.churchSearchButton = churchSearchButton;
    this.churchSearchTerm = churchSearchTerm;
    this.churchSearchUseLocationClickable = churchSearchUseLocationClickable;
    this.enviro1 = enviro1;
    this.enviro2 = enviro2;
    this.layoutFindChurch = layoutFindChurch;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerOrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent-derived layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerOrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the returned view is the layout
    // root and not the parent. The parent is added to manually below and must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_container_org_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerOrgSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, and id then still holds that view's
    // ID. For example, if Description and Title are found but churchSearchButton is missing, the
    // block exits with id equal to R.id.churchSearchButton and nothing after it is checked.
    missingId: {
      id = R.id.Description;
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.churchSearchButton;
      Button churchSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (churchSearchButton == null) {
        break missingId;
      }

      id = R.id.churchSearchTerm;
      EditText churchSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (churchSearchTerm == null) {
        break missingId;
      }

      id = R.id.churchSearchUseLocationClickable;
      FrameLayout churchSearchUseLocationClickable = ViewBindings.findChildViewById(rootView, id);
      if (churchSearchUseLocationClickable == null) {
        break missingId;
      }

      id = R.id.enviro1;
      Button enviro1 = ViewBindings.findChildViewById(rootView, id);
      if (enviro1 == null) {
        break missingId;
      }

      id = R.id.enviro2;
      Button enviro2 = ViewBindings.findChildViewById(rootView, id);
      if (enviro2 == null) {
        break missingId;
      }

      id = R.id.layoutFindChurch;
      LinearLayout layoutFindChurch = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindChurch == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so no lookup is needed and this step cannot fail;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ActivityContainerOrgSearchBinding((ConstraintLayout) rootView, Description, Title,
          churchSearchButton, churchSearchTerm, churchSearchUseLocationClickable, enviro1, enviro2,
          layoutFindChurch, mainLayout);
    }
    // Converts the failing ID to its resource name for the message and throws, so a caller never
    // receives a binding with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
