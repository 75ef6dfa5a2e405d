/*
 * Binds one featured grid item layout, exposing its views as final fields. These are the title,
 * item type and since-date texts in a text row, a banner image in one card, a second no-banner
 * card, and the attending and share image buttons. inflate creates the item from its layout
 * resource and passes the root to bind. bind uses the root as gridItemLayout and looks up the
 * other nine views by id in field-name order. Any missing id stops the lookups and raises a
 * NullPointerException naming that id; otherwise the constructor stores all the views.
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

public final class FmsFormFeaturedGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton attendingImageButton;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * bind sets this from the root view, so it is the same object as rootView and the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout gridItemLayout;

  @NonNull
  public final TextView itemTypeTextView;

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

  private FmsFormFeaturedGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton attendingImageButton, @NonNull CardView bannerCardView,
      @NonNull ImageView bannerImageView, @NonNull LinearLayout gridItemLayout,
      @NonNull TextView itemTypeTextView, @NonNull CardView noBannerCardView,
      @NonNull ImageButton shareItemImageButton, @NonNull TextView sinceDateTextView,
      @NonNull LinearLayout textLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.attendingImageButton = attendingImageButton;
    this.bannerCardView = bannerCardView;
    this.bannerImageView = bannerImageView;
    this.gridItemLayout = gridItemLayout;
    this.itemTypeTextView = itemTypeTextView;
    this.noBannerCardView = noBannerCardView;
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

  @NonNull
  public static FmsFormFeaturedGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsFormFeaturedGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater creates layout params of the parent's type for the root
    // but never attaches it. addView below attaches it only if attachToParent is true.
    View root = inflater.inflate(R.layout.fms_form_featured_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsFormFeaturedGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run alphabetically by field name, so when several views are missing, only the
      // first is reported, starting from attendingImageButton.
      id = R.id.attendingImageButton;
      ImageButton attendingImageButton = ViewBindings.findChildViewById(rootView, id);
      if (attendingImageButton == null) {
        break missingId;
      }

      // Both bannerCardView and noBannerCardView are required, and the binding holds both cards
      // whichever one callers show.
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

      // This is a cast without a lookup. A root of another type fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout gridItemLayout = (LinearLayout) rootView;

      id = R.id.itemTypeTextView;
      TextView itemTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeTextView == null) {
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

      // All nine child lookups have passed, and rootView and gridItemLayout receive the same cast
      // root.
      return new FmsFormFeaturedGridItemBinding((LinearLayout) rootView, attendingImageButton,
          bannerCardView, bannerImageView, gridItemLayout, itemTypeTextView, noBannerCardView,
          shareItemImageButton, sinceDateTextView, textLayout, titleTextView);
    }
    // For example, with textLayout absent, the seven lookups before it pass, id is R.id.textLayout
    // at the break, and titleTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
