/*
 * Binds the submission title layout, a LinearLayout root that serves as submissionTitleWrapper and
 * holds one TextView. inflate builds the tree and passes it to bind, which finds the text view by
 * id and throws if it is missing.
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

public final class FmsSubmissionTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submissionTitleTextView;

  @NonNull
  public final LinearLayout submissionTitleWrapper;

  private FmsSubmissionTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submissionTitleTextView, @NonNull LinearLayout submissionTitleWrapper) {
    this.rootView = rootView;
    this.submissionTitleTextView = submissionTitleTextView;
    this.submissionTitleWrapper = submissionTitleWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSubmissionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSubmissionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind sees the inflated root; attaching happens next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fms_submission_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSubmissionTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only required child, so the exception can only ever name this id.
      id = R.id.submissionTitleTextView;
      TextView submissionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionTitleTextView == null) {
        break missingId;
      }

      // The root cast to LinearLayout; this field and getRoot return the same object.
      LinearLayout submissionTitleWrapper = (LinearLayout) rootView;

      return new FmsSubmissionTitleLayoutBinding((LinearLayout) rootView, submissionTitleTextView,
          submissionTitleWrapper);
    }
    // Converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
