/*
 * Gives callers typed, non-null references to every view of the special form list item layout,
 * whose root is a LinearLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks each child up by id in a fixed order and either constructs the binding or throws at
 * the first id it cannot find. Callers then read the public final fields and getRoot, which return
 * the same view objects for the life of the binding; nothing is looked up again.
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

public final class FmsSpecialFormListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind sets it to the very view it was given,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView details;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout gridItemLayout;

  @NonNull
  public final RelativeLayout itemBannerWrapper;

  @NonNull
  public final TextView itemTypeTextView;

  @NonNull
  public final ImageButton shareItemImageButton;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final TextView sinceDateTextView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FmsSpecialFormListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bannerCardView, @NonNull ImageView bannerImageView,
      @NonNull TextView details, @NonNull LinearLayout gridItemLayout,
      @NonNull RelativeLayout itemBannerWrapper, @NonNull TextView itemTypeTextView,
      @NonNull ImageButton shareItemImageButton, @NonNull TextView shareTextView,
      @NonNull TextView sinceDateTextView, @NonNull LinearLayout textLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.bannerImageView = bannerImageView;
    this.details = details;
    this.gridItemLayout = gridItemLayout;
    this.itemBannerWrapper = itemBannerWrapper;
    this.itemTypeTextView = itemTypeTextView;
    this.shareItemImageButton = shareItemImageButton;
    this.shareTextView = shareTextView;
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
  public static FmsSpecialFormListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSpecialFormListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with attach
    // false. If attach were true the inflater would return parent, and bind would then run on
    // parent instead of on the inflated root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fms_special_form_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is dereferenced here
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSpecialFormListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so id names the missing view when control leaves
    // the block. For example, if bannerCardView is found but bannerImageView is not, the exception
    // reports bannerImageView's resource name and no later view is checked.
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

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // The root itself serves as gridItemLayout; this cast throws ClassCastException if the given
      // view is not a LinearLayout, before any later lookup runs.
      LinearLayout gridItemLayout = (LinearLayout) rootView;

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

      id = R.id.shareTextView;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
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

      // Reached only when every lookup succeeded, so no field is ever null.
      return new FmsSpecialFormListItemBinding((LinearLayout) rootView, bannerCardView,
          bannerImageView, details, gridItemLayout, itemBannerWrapper, itemTypeTextView,
          shareItemImageButton, shareTextView, sinceDateTextView, textLayout, titleTextView);
    }
    // Turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
