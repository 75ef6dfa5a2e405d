/*
 * Inflates and binds a single selector row layout: a text view, a LinearLayoutCompat container, a
 * ThemedPrimaryImageView icon and a Space, all under a LinearLayout root. Inflation always goes
 * through bind, which looks each child up in turn and throws on the first missing one. The
 * resulting object only carries the references, and getRoot returns the row view itself for the
 * caller to place.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;

public final class FmsBottomSheetSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetSelectorItem;

  @NonNull
  public final LinearLayoutCompat bottomSheetSelectorItemContainer;

  @NonNull
  public final ThemedPrimaryImageView bottomSheetSelectorItemIcon;

  /**
   * Held like any other required child, so the layout must contain this Space even where it plays
   * no visible part.
   */
  @NonNull
  public final Space bottomSheetSelectorLastItemSpace;

  /**
   * Called only by bind once all four children are known to be non-null.
   */
  private FmsBottomSheetSelectorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetSelectorItem,
      @NonNull LinearLayoutCompat bottomSheetSelectorItemContainer,
      @NonNull ThemedPrimaryImageView bottomSheetSelectorItemIcon,
      @NonNull Space bottomSheetSelectorLastItemSpace) {
    this.rootView = rootView;
    this.bottomSheetSelectorItem = bottomSheetSelectorItem;
    this.bottomSheetSelectorItemContainer = bottomSheetSelectorItemContainer;
    this.bottomSheetSelectorItemIcon = bottomSheetSelectorItemIcon;
    this.bottomSheetSelectorLastItemSpace = bottomSheetSelectorLastItemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsBottomSheetSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout parameters and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsBottomSheetSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the addView below does that on request,
    // and it fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fms_bottom_sheet_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsBottomSheetSelectorItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block gives all four checks one exit: a null lookup breaks here with id pointing
    // at the missing view, and the return is skipped.
    missingId: {
      id = R.id.bottomSheetSelectorItem;
      TextView bottomSheetSelectorItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorItem == null) {
        break missingId;
      }

      id = R.id.bottomSheetSelectorItemContainer;
      LinearLayoutCompat bottomSheetSelectorItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorItemContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetSelectorItemIcon;
      ThemedPrimaryImageView bottomSheetSelectorItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorItemIcon == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when the three earlier views are all
      // present.
      id = R.id.bottomSheetSelectorLastItemSpace;
      Space bottomSheetSelectorLastItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorLastItemSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException even when every child was found.
      return new FmsBottomSheetSelectorItemBinding((LinearLayout) rootView,
          bottomSheetSelectorItem, bottomSheetSelectorItemContainer, bottomSheetSelectorItemIcon,
          bottomSheetSelectorLastItemSpace);
    }
    // id still holds the view that failed; its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
