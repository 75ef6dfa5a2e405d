/*
 * Exposes the views of a discover_event_list_item row: a banner card and image, a banner wrapper,
 * a text layout, the type, title, date and details text views, and a share control. bind resolves
 * all nine children by id in alphabetical field order and builds the binding only when none is
 * missing. The first absent view ends the search, and its resource name goes into a
 * NullPointerException. The inflate overloads produce the view tree and hand it to bind.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class DiscoverEventListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView details;

  @NonNull
  public final RelativeLayout itemBannerWrapper;

  @NonNull
  public final TextView itemTypeTextView;

  /**
   * Declared and looked up as a TextView, so the view with this id must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView shareItemImageButton;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  private DiscoverEventListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bannerCardView, @NonNull ImageView bannerImageView,
      @NonNull TextView dateTextView, @NonNull TextView details,
      @NonNull RelativeLayout itemBannerWrapper, @NonNull TextView itemTypeTextView,
      @NonNull TextView shareItemImageButton, @NonNull LinearLayout textLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.bannerImageView = bannerImageView;
    this.dateTextView = dateTextView;
    this.details = details;
    this.itemBannerWrapper = itemBannerWrapper;
    this.itemTypeTextView = itemTypeTextView;
    this.shareItemImageButton = shareItemImageButton;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation build layout params for it, while false leaves attaching to
    // addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverEventListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findChildViewById searches the descendants of rootView, so views nested inside other
    // children are still found. Each match is cast to the type of the local variable it is
    // assigned to.
    missingId: {
      id = R.id.bannerCardView;
      CardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardView == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.itemBannerWrapper;
      RelativeLayout itemBannerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerWrapper == null) {
        break missingId;
      }

      id = R.id.itemTypeTextView;
      TextView itemTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeTextView == null) {
        break missingId;
      }

      id = R.id.shareItemImageButton;
      TextView shareItemImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareItemImageButton == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The LinearLayout cast on the root throws
      // ClassCastException if the layout's top element is another type.
      return new DiscoverEventListItemBinding((LinearLayout) rootView, bannerCardView,
          bannerImageView, dateTextView, details, itemBannerWrapper, itemTypeTextView,
          shareItemImageButton, textLayout, titleTextView);
    }
    // id holds the lookup that broke out. For example, if the first four views exist but
    // itemBannerWrapper does not, id is R.id.itemBannerWrapper, and getResourceName turns it into
    // a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
