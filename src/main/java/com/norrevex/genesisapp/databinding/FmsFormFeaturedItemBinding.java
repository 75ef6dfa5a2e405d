/*
 * Binds the views of the fms_form_featured_item layout to typed fields, so callers reach each
 * child without their own lookups. Either inflate method builds the view tree with a
 * LayoutInflater and passes its root to bind, or a caller hands bind a root that is already
 * inflated. bind finds each required child by id in a fixed order and builds the holder only when
 * all of them are present; otherwise it throws a NullPointerException naming the first missing id.
 * The fields are final and set once in the private constructor, so a binding keeps pointing at the
 * tree it was built from.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class FmsFormFeaturedItemBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind passes the same object for
   * featuredItemLayout, so the two fields are one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton attendingImageButton;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final LinearLayout featuredItemLayout;

  @NonNull
  public final RelativeLayout itemBannerWrapper;

  @NonNull
  public final TextView itemTypeTextView;

  @NonNull
  public final ImageButton shareItemImageButton;

  @NonNull
  public final TextView sinceDateTextView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so instances come only from bind, after every child has been checked non-null.
   */
  private FmsFormFeaturedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton attendingImageButton, @NonNull CardView bannerCardView,
      @NonNull ImageView bannerImageView, @NonNull LinearLayout featuredItemLayout,
      @NonNull RelativeLayout itemBannerWrapper, @NonNull TextView itemTypeTextView,
      @NonNull ImageButton shareItemImageButton, @NonNull TextView sinceDateTextView,
      @NonNull LinearLayout textLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.attendingImageButton = attendingImageButton;
    this.bannerCardView = bannerCardView;
    this.bannerImageView = bannerImageView;
    this.featuredItemLayout = featuredItemLayout;
    this.itemBannerWrapper = itemBannerWrapper;
    this.itemTypeTextView = itemTypeTextView;
    this.shareItemImageButton = shareItemImageButton;
    this.sinceDateTextView = sinceDateTextView;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is left detached and its layout attributes meant for a
   * container are not applied.
   */
  @NonNull
  public static FmsFormFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout parameters; attaching is done
   * afterwards by hand when attachToParent is true, and a true flag with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FmsFormFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_form_featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsFormFeaturedItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the view that failed;
      // for example, if the banner card is absent, checking stops at bannerCardView and the later
      // views are never searched.
      id = R.id.attendingImageButton;
      ImageButton attendingImageButton = ViewBindings.findChildViewById(rootView, id);
      if (attendingImageButton == null) {
        break missingId;
      }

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

      // The root is this view, so it is cast instead of searched, because findChildViewById looks
      // only below rootView. A root that is not a LinearLayout throws ClassCastException here, not
      // the missing-view error.
      LinearLayout featuredItemLayout = (LinearLayout) rootView;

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
      ImageButton shareItemImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareItemImageButton == null) {
        break missingId;
      }

      id = R.id.sinceDateTextView;
      TextView sinceDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (sinceDateTextView == null) {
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

      return new FmsFormFeaturedItemBinding((LinearLayout) rootView, attendingImageButton,
          bannerCardView, bannerImageView, featuredItemLayout, itemBannerWrapper, itemTypeTextView,
          shareItemImageButton, sinceDateTextView, textLayout, titleTextView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // name, giving a message such as "Missing required view with ID: <package>:id/bannerCardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
