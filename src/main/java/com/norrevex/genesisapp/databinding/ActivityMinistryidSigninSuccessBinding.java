/*
 * Binds the ministry-id sign-in success layout, whose only required view is the ministryone_close
 * button. inflate builds the tree, and bind either wraps the ConstraintLayout root with that
 * button or throws, naming the missing id.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * View binding for the {@code activity_ministryid_signin_success} layout.
 */
public final class ActivityMinistryidSigninSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ministryoneClose;

  private ActivityMinistryidSigninSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ministryoneClose) {
    this.rootView = rootView;
    this.ministryoneClose = ministryoneClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinistryidSigninSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinistryidSigninSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added to parent here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ministryid_signin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinistryidSigninSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block either returns the binding or breaks to the throw.
    missingId: {
      id = R.id.ministryone_close;
      ImageButton ministryoneClose = ViewBindings.findChildViewById(rootView, id);
      if (ministryoneClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMinistryidSigninSuccessBinding((ConstraintLayout) rootView,
          ministryoneClose);
    }
    // The message reads, for example, Missing required view with ID:
    // com.norrevex.genesisapp:id/ministryone_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
