/*
 * Inflates or wraps the section layout and exposes its header text view and the root wrapper as
 * typed fields. Both inflate overloads end in bind, which finds the header below the root and
 * builds the binding, or throws a NullPointerException naming the id it could not find.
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

public final class FmsSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionHeaderTextView;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the root once for each of
   * the two constructor arguments.
   */
  @NonNull
  public final LinearLayout sectionWrapper;

  private FmsSectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionHeaderTextView, @NonNull LinearLayout sectionWrapper) {
    this.rootView = rootView;
    this.sectionHeaderTextView = sectionHeaderTextView;
    this.sectionWrapper = sectionWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout params
   * and attaching stays a separate step; parent must be non-null whenever attachToParent is true,
   * or addView fails.
   */
  @NonNull
  public static FmsSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSectionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.sectionHeaderTextView;
      TextView sectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTextView == null) {
        break missingId;
      }

      LinearLayout sectionWrapper = (LinearLayout) rootView;

      return new FmsSectionLayoutBinding((LinearLayout) rootView, sectionHeaderTextView,
          sectionWrapper);
    }
    // The id still holds the lookup that failed, so the message ends in a resource name such as
    // id/sectionHeaderTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
