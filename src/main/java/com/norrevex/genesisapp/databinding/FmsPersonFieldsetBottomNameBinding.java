/*
 * Binds the fms_person_fieldset_bottom_name layout, whose LinearLayout root holds one required
 * TextView, fieldsetPersonTitle. inflate builds the tree and bind looks the title up, throwing if
 * it is absent.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsPersonFieldsetBottomNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title view is non-null in every instance, because bind checks it before calling the
   * constructor.
   */
  @NonNull
  public final TextView fieldsetPersonTitle;

  private FmsPersonFieldsetBottomNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldsetPersonTitle) {
    this.rootView = rootView;
    this.fieldsetPersonTitle = fieldsetPersonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsPersonFieldsetBottomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsPersonFieldsetBottomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets its layout params, and
    // attaching is left to addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fms_person_fieldset_bottom_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsPersonFieldsetBottomNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the title cannot be the root itself.
      id = R.id.fieldsetPersonTitle;
      TextView fieldsetPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldsetPersonTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FmsPersonFieldsetBottomNameBinding((LinearLayout) rootView, fieldsetPersonTitle);
    }
    // The message ends in id/fieldsetPersonTitle, the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
