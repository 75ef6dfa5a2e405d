/*
 * Inflates and binds a bottom sheet selector layout that has a title, a search view and a
 * RecyclerView list under a ConstraintLayout root. Both inflate methods end in bind, which finds
 * the three children in a fixed order and throws on the first one that is absent. The binding
 * keeps only these references and exposes the root through getRoot.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsBottomSheetSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetSelectorList;

  @NonNull
  public final SearchView bottomSheetSelectorSearch;

  @NonNull
  public final TextView bottomSheetSelectorTitle;

  private FmsBottomSheetSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomSheetSelectorList,
      @NonNull SearchView bottomSheetSelectorSearch,
      @NonNull TextView bottomSheetSelectorTitle) {
    this.rootView = rootView;
    this.bottomSheetSelectorList = bottomSheetSelectorList;
    this.bottomSheetSelectorSearch = bottomSheetSelectorSearch;
    this.bottomSheetSelectorTitle = bottomSheetSelectorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsBottomSheetSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsBottomSheetSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout parameters; addView then
    // attaches on request, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fms_bottom_sheet_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsBottomSheetSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Any null lookup breaks to the error path with id naming that view; if the list and the title
    // are both missing, only the list is reported, because it is checked first.
    missingId: {
      id = R.id.bottomSheetSelectorList;
      RecyclerView bottomSheetSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorList == null) {
        break missingId;
      }

      id = R.id.bottomSheetSelectorSearch;
      SearchView bottomSheetSelectorSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorSearch == null) {
        break missingId;
      }

      id = R.id.bottomSheetSelectorTitle;
      TextView bottomSheetSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorTitle == null) {
        break missingId;
      }

      // Runs only after all three views were found; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FmsBottomSheetSelectorBinding((ConstraintLayout) rootView,
          bottomSheetSelectorList, bottomSheetSelectorSearch, bottomSheetSelectorTitle);
    }
    // Converts the failing id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
