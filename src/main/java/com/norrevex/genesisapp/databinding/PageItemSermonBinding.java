/*
 * Inflates or wraps the page_item_sermon layout, which has a LinearLayout root, and exposes eight
 * required children as typed final fields. These are three TextViews, four ImageViews, an
 * AspectRatioFrameLayout and a RoundedCornerFrameLayout. Each inflate overload builds the tree and
 * passes its root to bind. bind looks up every child in a fixed order and returns a binding only
 * when all eight are present. Otherwise it throws, naming the first absent view.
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

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout;

public final class PageItemSermonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageItemSermonDate;

  @NonNull
  public final TextView pageItemSermonHeader;

  @NonNull
  public final ImageView pageItemSermonImage;

  @NonNull
  public final AspectRatioFrameLayout pageItemSermonPlaceholder;

  @NonNull
  public final ImageView pageItemSermonPlayIcon;

  @NonNull
  public final RoundedCornerFrameLayout pageItemSermonRoundedCorner;

  @NonNull
  public final ImageView pageItemSermonShare;

  @NonNull
  public final TextView pageItemSermonTitle;

  /**
   * Private, so every instance comes from bind with all eight views already confirmed non-null.
   */
  private PageItemSermonBinding(@NonNull LinearLayout rootView, @NonNull TextView pageItemSermonDate,
      @NonNull TextView pageItemSermonHeader, @NonNull ImageView pageItemSermonImage,
      @NonNull AspectRatioFrameLayout pageItemSermonPlaceholder,
      @NonNull ImageView pageItemSermonPlayIcon,
      @NonNull RoundedCornerFrameLayout pageItemSermonRoundedCorner,
      @NonNull ImageView pageItemSermonShare, @NonNull TextView pageItemSermonTitle) {
    this.rootView = rootView;
    this.pageItemSermonDate = pageItemSermonDate;
    this.pageItemSermonHeader = pageItemSermonHeader;
    this.pageItemSermonImage = pageItemSermonImage;
    this.pageItemSermonPlaceholder = pageItemSermonPlaceholder;
    this.pageItemSermonPlayIcon = pageItemSermonPlayIcon;
    this.pageItemSermonRoundedCorner = pageItemSermonRoundedCorner;
    this.pageItemSermonShare = pageItemSermonShare;
    this.pageItemSermonTitle = pageItemSermonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemSermonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemSermonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the call returns the layout root rather than the parent, while the
    // parent still supplies layout params. When attachToParent is true, the parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.page_item_sermon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemSermonBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups each set id before searching, and the first null breaks out with id left
    // on that view. For example, if only the play icon is missing, the date, header, image and
    // placeholder are found, id becomes pageItemSermonPlayIcon, and the last three lookups are
    // skipped.
    missingId: {
      id = R.id.pageItemSermonDate;
      TextView pageItemSermonDate = ViewBindings.findChildViewById(rootView, id);
      if (pageItemSermonDate == null) {
        break missingId;
      }

      id = R.id.pageItemSermonHeader;
      TextView pageItemSermonHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageItemSermonHeader == null) {
        break missingId;
      }

      id = R.id.pageItemSermonImage;
      ImageView pageItemSermonImage = ViewBindings.findChildViewById(rootView, id);
      if (pageItemSermonImage == null) {
        break missingId;
      }

      id = R.id.pageItemSermonPlaceholder;
      // The search covers the descendants of rootView, not rootView itself. The view under this id
      // must be an AspectRatioFrameLayout, or the assignment throws a ClassCastException.
      AspectRatioFrameLayout pageItemSermonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pageItemSermonPlaceholder == null) {
        break missingId;
      }

      id = R.id.pageItemSermonPlayIcon;
      ImageView pageItemSermonPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageItemSermonPlayIcon == null) {
        break missingId;
      }

      id = R.id.pageItemSermonRoundedCorner;
      RoundedCornerFrameLayout pageItemSermonRoundedCorner = ViewBindings.findChildViewById(rootView, id);
      if (pageItemSermonRoundedCorner == null) {
        break missingId;
      }

      id = R.id.pageItemSermonShare;
      ImageView pageItemSermonShare = ViewBindings.findChildViewById(rootView, id);
      if (pageItemSermonShare == null) {
        break missingId;
      }

      id = R.id.pageItemSermonTitle;
      TextView pageItemSermonTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageItemSermonTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new PageItemSermonBinding((LinearLayout) rootView, pageItemSermonDate,
          pageItemSermonHeader, pageItemSermonImage, pageItemSermonPlaceholder,
          pageItemSermonPlayIcon, pageItemSermonRoundedCorner, pageItemSermonShare,
          pageItemSermonTitle);
    }
    // This turns the saved integer id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
