/*
 * Binds the fms_form_row_submission_item layout the same way the row item binding does: a
 * RelativeLayout root, eight children found by id and the root reused as listItemLayout. inflate
 * inflates that resource and passes the result to bind. bind either returns a holder with every
 * field set or throws a NullPointerException carrying the resource name of the first child it
 * could not find. The two classes have the same field names and types and differ only in the
 * layout resource they inflate.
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

public final class FmsFormRowSubmissionItemBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot; bind passes this same object again as listItemLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final LinearLayout itemBannerWrapper;

  @NonNull
  public final RelativeLayout listItemLayout;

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

  /**
   * rootView and listItemLayout get the same object from bind; the other eight references are
   * children found by id.
   */
  private FmsFormRowSubmissionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bannerCardView, @NonNull ImageView bannerImageView,
      @NonNull LinearLayout itemBannerWrapper, @NonNull RelativeLayout listItemLayout,
      @NonNull CardView noBannerCardView, @NonNull ImageButton shareItemImageButton,
      @NonNull TextView sinceDateTextView, @NonNull LinearLayout textLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.bannerImageView = bannerImageView;
    this.itemBannerWrapper = itemBannerWrapper;
    this.listItemLayout = listItemLayout;
    this.noBannerCardView = noBannerCardView;
    this.shareItemImageButton = shareItemImageButton;
    this.sinceDateTextView = sinceDateTextView;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FmsFormRowSubmissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true, parent.addView runs afterwards, so a
   * null parent with a true flag throws NullPointerException.
   */
  @NonNull
  public static FmsFormRowSubmissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_form_row_submission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsFormRowSubmissionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // For example, if bannerImageView is missing, bannerCardView passes, id becomes
      // R.id.bannerImageView, the null check breaks, and the remaining six lookups and the root
      // cast are skipped.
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

      id = R.id.itemBannerWrapper;
      LinearLayout itemBannerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerWrapper == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only descendants; a root of
      // another class throws ClassCastException here.
      RelativeLayout listItemLayout = (RelativeLayout) rootView;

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

      // Reached only when every lookup returned a view, so the constructor never receives a null.
      return new FmsFormRowSubmissionItemBinding((RelativeLayout) rootView, bannerCardView,
          bannerImageView, itemBannerWrapper, listItemLayout, noBannerCardView, shareItemImageButton,
          sinceDateTextView, textLayout, titleTextView);
    }
    // Runs only after a break; getResourceName gives the package:id/entry name of the id that
    // failed, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
