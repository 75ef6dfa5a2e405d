/*
 * Inflates or wraps the page_item_banner layout and exposes its FrameLayout root and five required
 * child views as typed final fields. Callers either use an inflate overload, which builds the view
 * tree and passes it to bind, or call bind on a tree they already hold. bind finds every child
 * before it builds the object, so a returned binding never has a null field.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.widgets.ExposedSizeImageView;
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout;

public final class PageItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View pageItemBannerDarkening;

  @NonNull
  public final ExposedSizeImageView pageItemBannerImage;

  @NonNull
  public final RoundedCornerFrameLayout pageItemBannerRoundedCorner;

  @NonNull
  public final TextView pageItemBannerText;

  @NonNull
  public final AspectRatioFrameLayout pageItemSermonPlaceholder;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private PageItemBannerBinding(@NonNull FrameLayout rootView,
      @NonNull View pageItemBannerDarkening, @NonNull ExposedSizeImageView pageItemBannerImage,
      @NonNull RoundedCornerFrameLayout pageItemBannerRoundedCorner,
      @NonNull TextView pageItemBannerText,
      @NonNull AspectRatioFrameLayout pageItemSermonPlaceholder) {
    this.rootView = rootView;
    this.pageItemBannerDarkening = pageItemBannerDarkening;
    this.pageItemBannerImage = pageItemBannerImage;
    this.pageItemBannerRoundedCorner = pageItemBannerRoundedCorner;
    this.pageItemBannerText = pageItemBannerText;
    this.pageItemSermonPlaceholder = pageItemSermonPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, and the call returns the layout's own root rather than the parent. That root is attached
    // by hand afterwards.
    View root = inflater.inflate(R.layout.page_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent view. For
    // example, if the darkening and image views exist but the rounded-corner view does not, id
    // ends as pageItemBannerRoundedCorner and the later lookups never run.
    missingId: {
      id = R.id.pageItemBannerDarkening;
      View pageItemBannerDarkening = ViewBindings.findChildViewById(rootView, id);
      if (pageItemBannerDarkening == null) {
        break missingId;
      }

      id = R.id.pageItemBannerImage;
      ExposedSizeImageView pageItemBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (pageItemBannerImage == null) {
        break missingId;
      }

      id = R.id.pageItemBannerRoundedCorner;
      RoundedCornerFrameLayout pageItemBannerRoundedCorner = ViewBindings.findChildViewById(rootView, id);
      if (pageItemBannerRoundedCorner == null) {
        break missingId;
      }

      id = R.id.pageItemBannerText;
      TextView pageItemBannerText = ViewBindings.findChildViewById(rootView, id);
      if (pageItemBannerText == null) {
        break missingId;
      }

      id = R.id.pageItemSermonPlaceholder;
      AspectRatioFrameLayout pageItemSermonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pageItemSermonPlaceholder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type fails here with
      // a ClassCastException, not the missing-view error below.
      return new PageItemBannerBinding((FrameLayout) rootView, pageItemBannerDarkening,
          pageItemBannerImage, pageItemBannerRoundedCorner, pageItemBannerText,
          pageItemSermonPlaceholder);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
