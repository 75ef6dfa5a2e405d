/*
 * Binds the activity_unity layout, whose ConstraintLayout root must contain a FrameLayout with the
 * ID unity_fragment_container. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds that container or throws a NullPointerException that names the missing ID.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityUnityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the unity_fragment_container ID; bind never stores null here.
   */
  @NonNull
  public final FrameLayout unityFragmentContainer;

  private ActivityUnityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout unityFragmentContainer) {
    this.rootView = rootView;
    this.unityFragmentContainer = unityFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, the addView below does, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup lets the code after the block name exactly this view if it is
      // absent.
      id = R.id.unity_fragment_container;
      FrameLayout unityFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (unityFragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityUnityBinding((ConstraintLayout) rootView, unityFragmentContainer);
    }
    // Converts the ID to its resource name so the message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
