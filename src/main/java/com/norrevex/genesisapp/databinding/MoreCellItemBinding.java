/*
 * Wraps the more_cell_item layout, a LinearLayout with an icon and a name text, and exposes both
 * as final fields. Either inflate method creates the layout and passes it to bind, which finds the
 * two children by ID or throws with the name of the absent one.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class MoreCellItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreName;

  private MoreCellItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreIcon,
      @NonNull TextView moreName) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.moreName = moreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the cell root, then adds it to parent only
   * when asked. In that case parent must be non-null.
   */
  @NonNull
  public static MoreCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreCellItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_name;
      TextView moreName = ViewBindings.findChildViewById(rootView, id);
      if (moreName == null) {
        break missingId;
      }

      // Reached only when both children were found. The cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new MoreCellItemBinding((LinearLayout) rootView, moreIcon, moreName);
    }
    // id holds more_icon if the icon was missing, or more_name if only the name was missing, and
    // the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
