/*
 * Binds a header row whose LinearLayout root holds a single TextView. With only one child to find,
 * bind checks the lookup result directly instead of using a labeled block. A found view yields a
 * binding, and an absent one raises a NullPointerException with the resource name of
 * headerItemTextView.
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

public final class HeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerItemTextView;

  private HeaderItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerItemTextView) {
    this.rootView = rootView;
    this.headerItemTextView = headerItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the header itself; attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Assigned only on the failure branch, where it carries the resource name for the exception
    // message.
    String missingId;

      TextView headerItemTextView = ViewBindings.findChildViewById(rootView, R.id.headerItemTextView);
      if (headerItemTextView != null) {
        // The cast requires a LinearLayout root and throws ClassCastException otherwise.
        return new HeaderItemLayoutBinding((LinearLayout) rootView, headerItemTextView);
      } else {
        missingId = rootView.getResources().getResourceName(R.id.headerItemTextView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  }
}
