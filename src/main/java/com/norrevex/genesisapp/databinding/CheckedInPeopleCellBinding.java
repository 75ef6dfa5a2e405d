/*
 * Binds the checked_in_people_cell layout: a LinearLayout root with a badge TextView, a
 * CircleImageView for the person's picture and a name TextView. inflate builds the tree and passes
 * the root to bind, which looks up each view by id and throws NullPointerException naming the
 * first one it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CheckedInPeopleCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * badge info text view
   */
  @NonNull
  public final TextView badgeInfo;

  /**
   * person image view
   */
  @NonNull
  public final CircleImageView personIcon;

  /**
   * person name text view
   */
  @NonNull
  public final TextView personName;

  private CheckedInPeopleCellBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeInfo,
      @NonNull CircleImageView personIcon, @NonNull TextView personName) {
    this.rootView = rootView;
    this.badgeInfo = badgeInfo;
    this.personIcon = personIcon;
    this.personName = personName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedInPeopleCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no parent params until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedInPeopleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checked_in_people_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedInPeopleCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id here is badge_info, in snake case, while the field is badgeInfo. Renaming the
      // layout id means changing this line, not the field.
      id = R.id.badge_info;
      TextView badgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (badgeInfo == null) {
        break missingId;
      }

      id = R.id.personIcon;
      // The view with id personIcon must be a CircleImageView, or the assignment throws
      // ClassCastException.
      CircleImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null views, in the order
      // badge_info, personIcon, personName.
      return new CheckedInPeopleCellBinding((LinearLayout) rootView, badgeInfo, personIcon,
          personName);
    }
    // The missing id is reported by its resource name, for example the badge_info entry rather
    // than the field name badgeInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
