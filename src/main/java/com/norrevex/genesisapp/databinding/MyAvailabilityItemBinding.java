/*
 * Binds the my_availability_item layout, whose root is a ThemedToolbarBackgroundLinearLayout and
 * whose one required child is a ThemedSecondaryTextView. inflate creates the view and passes its
 * root to bind. bind looks up the text view by ID and throws a NullPointerException naming that ID
 * when it is absent.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

public final class MyAvailabilityItemBinding implements ViewBinding {
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final ThemedSecondaryTextView txtMyAvailabilityItem;

  private MyAvailabilityItemBinding(@NonNull ThemedToolbarBackgroundLinearLayout rootView,
      @NonNull ThemedSecondaryTextView txtMyAvailabilityItem) {
    this.rootView = rootView;
    this.txtMyAvailabilityItem = txtMyAvailabilityItem;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards, so bind always gets the item root and
    // not the parent. With attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.my_availability_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAvailabilityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtMyAvailabilityItem;
      ThemedSecondaryTextView txtMyAvailabilityItem = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAvailabilityItem == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ThemedToolbarBackgroundLinearLayout; any other root
      // type throws ClassCastException.
      return new MyAvailabilityItemBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          txtMyAvailabilityItem);
    }
    // There is only one lookup, so id can hold nothing but R.id.txtMyAvailabilityItem here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
