/*
 * Binds the layout shown when a form is not loaded. It holds the root LinearLayout twice, as
 * rootView and errorLayoutView, plus the TextView with the errorTextView id inside it. inflate
 * builds the views and passes the root to bind, which makes one child lookup and throws if it
 * fails.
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

public final class FmsErrorFormNotLoadedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayoutView;

  @NonNull
  public final TextView errorTextView;

  private FmsErrorFormNotLoadedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayoutView, @NonNull TextView errorTextView) {
    this.rootView = rootView;
    this.errorLayoutView = errorLayoutView;
    this.errorTextView = errorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsErrorFormNotLoadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsErrorFormNotLoadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_error_form_not_loaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsErrorFormNotLoadedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as errorLayoutView. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout errorLayoutView = (LinearLayout) rootView;

      // This is the only required child. If it is missing, the block is left with id still set to
      // R.id.errorTextView, and the exception then names that id.
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      return new FmsErrorFormNotLoadedBinding((LinearLayout) rootView, errorLayoutView,
          errorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
