/*
 * Holds typed references to the views of the fms_form_grid_item layout, whose root is a CardView.
 * inflate creates the tree and hands its root to bind, which looks up nine children by id and
 * builds the holder only if every one is found; the first id that is absent is reported in a
 * NullPointerException. Unlike the featured and row bindings, no child field is the root itself,
 * because gridItemLayout is found by id beneath the card.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsFormGridItemBinding implements ViewBinding {
  /**
   * The CardView at the top of the tree; getRoot returns it, and bind gets it by casting the view
   * it was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton attendingImageButton;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * Found by id under the root, so it is a separate view from rootView, unlike featuredItemLayout
   * in the featured item binding.
   */
  @NonNull
  public final LinearLayout gridItemLayout;

  @NonNull
  public final CardView noBannerCardView;

  @NonNull
  public final ImageButton shareItemImageButton;

  @NonNull
  public final TextView sinceDateTextView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  private FmsFormGridItemBinding(@NonNull CardView rootView,
      @NonNull ImageButton attendingImageButton, @NonNull CardView bannerCardView,
      @NonNull ImageView bannerImageView, @NonNull LinearLayout gridItemLayout,
      @NonNull CardView noBannerCardView, @NonNull ImageButton shareItemImageButton,
      @NonNull TextView sinceDateTextView, @NonNull LinearLayout textLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.attendingImageButton = attendingImageButton;
    this.bannerCardView = bannerCardView;
    this.bannerImageView = bannerImageView;
    this.gridItemLayout = gridItemLayout;
    this.noBannerCardView = noBannerCardView;
    this.shareItemImageButton = shareItemImageButton;
    this.sinceDateTextView = sinceDateTextView;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FmsFormGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters while inflating; addView runs afterwards and only
   * when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static FmsFormGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_form_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsFormGridItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Each lookup searches only beneath rootView, in a fixed alphabetical order. The first null
      // result breaks out with id still naming that view, and the views after it are not searched.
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

      id = R.id.gridItemLayout;
      LinearLayout gridItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridItemLayout == null) {
        break missingId;
      }

      id = R.id.noBannerCardView;
      CardView noBannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (noBannerCardView == null) {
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

      // Reached only when all nine lookups succeed. A rootView that is not a CardView throws
      // ClassCastException here rather than the missing-view error.
      return new FmsFormGridItemBinding((CardView) rootView, attendingImageButton, bannerCardView,
          bannerImageView, gridItemLayout, noBannerCardView, shareItemImageButton, sinceDateTextView,
          textLayout, titleTextView);
    }
    // getResourceName turns the int id into its package:id/entry name; for example, a tree without
    // noBannerCardView yields "Missing required view with ID: <package>:id/noBannerCardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
