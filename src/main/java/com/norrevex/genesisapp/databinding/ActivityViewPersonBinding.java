/*
 * Binds the activity_view_person layout, a LinearLayout root that must contain a FrameLayout with
 * the ID frameContainer. The inflate overloads inflate the layout and delegate to bind. bind
 * either wraps the root and the container or throws a NullPointerException naming the missing ID.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityViewPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child bound from this layout, found by the frameContainer ID.
   */
  @NonNull
  public final FrameLayout frameContainer;

  private ActivityViewPersonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true; the addView call below attaches it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_view_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording the ID before the search means a miss is reported by its resource name after the
      // block.
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityViewPersonBinding((LinearLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
