/*
 * Binds a screen with a recycler list of users, an outline button, an empty-state text and a
 * ConstraintLayout group, all found by bind under a ThemedBackgroundLinearLayout root. The inflate
 * overloads produce the tree, and bind returns a holder only if all four children exist. The
 * screen then shows data or the empty text through these fields.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedPrimaryMaterialOutlineButton;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class FragmentServicePlanningAssignmentDetailsListBinding implements ViewBinding {
  @NonNull
  private final ThemedBackgroundLinearLayout rootView;

  /**
   * This is a ConstraintLayout Group, so changing its visibility toggles every view the layout
   * lists as a member at once.
   */
  @NonNull
  public final Group grpShowDataOnScreen;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final ThemedPrimaryMaterialOutlineButton spSelectTeam;

  @NonNull
  public final ThemedUnselectedTextView txtEmptyView;

  /**
   * The constructor is private; bind is the only caller and passes views it has already found.
   */
  private FragmentServicePlanningAssignmentDetailsListBinding(
      @NonNull ThemedBackgroundLinearLayout rootView, @NonNull Group grpShowDataOnScreen,
      @NonNull RecyclerView rvUserList, @NonNull ThemedPrimaryMaterialOutlineButton spSelectTeam,
      @NonNull ThemedUnselectedTextView txtEmptyView) {
    this.rootView = rootView;
    this.grpShowDataOnScreen = grpShowDataOnScreen;
    this.rvUserList = rvUserList;
    this.spSelectTeam = spSelectTeam;
    this.txtEmptyView = txtEmptyView;
  }

  @Override
  @NonNull
  public ThemedBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePlanningAssignmentDetailsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePlanningAssignmentDetailsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only provides layout parameters. With
    // attachToParent true, addView attaches it, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_service_planning_assignment_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePlanningAssignmentDetailsListBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order, and the first null breaks out with id naming that view. For
    // example, if spSelectTeam is missing, rvUserList and grpShowDataOnScreen were already found
    // but the exception names spSelectTeam.
    missingId: {
      id = R.id.grpShowDataOnScreen;
      Group grpShowDataOnScreen = ViewBindings.findChildViewById(rootView, id);
      if (grpShowDataOnScreen == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.spSelectTeam;
      ThemedPrimaryMaterialOutlineButton spSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (spSelectTeam == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      ThemedUnselectedTextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a
      // ThemedBackgroundLinearLayout.
      return new FragmentServicePlanningAssignmentDetailsListBinding((ThemedBackgroundLinearLayout) rootView,
          grpShowDataOnScreen, rvUserList, spSelectTeam, txtEmptyView);
    }
    // This line is reached only through a break, and the id's resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
