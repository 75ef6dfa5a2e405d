/*
 * Inflates or wraps the page_item_event layout, which has a LinearLayout root, and exposes seven
 * required children: three TextViews, three ImageViews and one RoundedCornerFrameLayout. Both
 * inflate overloads end in bind. bind looks up each child in a fixed order and stops at the first
 * one that is absent. A binding is therefore returned complete or not at all.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout;

public final class PageItemEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageItemEventDate;

  @NonNull
  public final TextView pageItemEventHeader;

  @NonNull
  public final ImageView pageItemEventImage;

  @NonNull
  public final ImageView pageItemEventImagePlaceholder;

  @NonNull
  public final RoundedCornerFrameLayout pageItemEventRoundedCorner;

  @NonNull
  public final ImageView pageItemEventShare;

  @NonNull
  public final TextView pageItemEventTitle;

  /**
   * Only bind calls this private constructor, and only after all seven lookups returned non-null,
   * which is why every field can be final and non-null.
   */
  private PageItemEventBinding(@NonNull LinearLayout rootView, @NonNull TextView pageItemEventDate,
      @NonNull TextView pageItemEventHeader, @NonNull ImageView pageItemEventImage,
      @NonNull ImageView pageItemEventImagePlaceholder,
      @NonNull RoundedCornerFrameLayout pageItemEventRoundedCorner,
      @NonNull ImageView pageItemEventShare, @NonNull TextView pageItemEventTitle) {
    this.rootView = rootView;
    this.pageItemEventDate = pageItemEventDate;
    this.pageItemEventHeader = pageItemEventHeader;
    this.pageItemEventImage = pageItemEventImage;
    this.pageItemEventImagePlaceholder = pageItemEventImagePlaceholder;
    this.pageItemEventRoundedCorner = pageItemEventRoundedCorner;
    this.pageItemEventShare = pageItemEventShare;
    this.pageItemEventTitle = pageItemEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_item_event, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemEventBinding bind(@NonNull View rootView) {
    int id;
    // Only the first absent view is reported. If both the share and title views are missing, the
    // break happens at the share lookup, and the title lookup never runs.
    missingId: {
      id = R.id.pageItemEventDate;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. The result type comes from the variable, so a view of another class under this id
      // fails with a ClassCastException on assignment.
      TextView pageItemEventDate = ViewBindings.findChildViewById(rootView, id);
      if (pageItemEventDate == null) {
        break missingId;
      }

      id = R.id.pageItemEventHeader;
      TextView pageItemEventHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageItemEventHeader == null) {
        break missingId;
      }

      id = R.id.pageItemEventImage;
      ImageView pageItemEventImage = ViewBindings.findChildViewById(rootView, id);
      if (pageItemEventImage == null) {
        break missingId;
      }

      id = R.id.pageItemEventImagePlaceholder;
      ImageView pageItemEventImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pageItemEventImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.pageItemEventRoundedCorner;
      RoundedCornerFrameLayout pageItemEventRoundedCorner = ViewBindings.findChildViewById(rootView, id);
      if (pageItemEventRoundedCorner == null) {
        break missingId;
      }

      id = R.id.pageItemEventShare;
      ImageView pageItemEventShare = ViewBindings.findChildViewById(rootView, id);
      if (pageItemEventShare == null) {
        break missingId;
      }

      id = R.id.pageItemEventTitle;
      TextView pageItemEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageItemEventTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new PageItemEventBinding((LinearLayout) rootView, pageItemEventDate,
          pageItemEventHeader, pageItemEventImage, pageItemEventImagePlaceholder,
          pageItemEventRoundedCorner, pageItemEventShare, pageItemEventTitle);
    }
    // id still holds the id of the lookup that failed, and this resolves it to a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
