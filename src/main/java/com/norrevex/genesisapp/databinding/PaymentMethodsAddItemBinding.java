/*
 * Wraps the payment_methods_add_item layout, which has a single Button under a LinearLayout root.
 * inflate builds the layout and passes the root to bind. bind finds the button by ID and returns
 * the binding, or throws a NullPointerException naming the ID if the button is absent.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class PaymentMethodsAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addMethodButton;

  private PaymentMethodsAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button addMethodButton) {
    this.rootView = rootView;
    this.addMethodButton = addMethodButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so that bind receives the layout root; attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_methods_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsAddItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addMethodButton;
      Button addMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (addMethodButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PaymentMethodsAddItemBinding((LinearLayout) rootView, addMethodButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
