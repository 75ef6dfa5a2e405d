/*
 * Wraps one inflated list_item_layout, whose root is a FrameLayout, exposing a banner image, date
 * and title text views and two inner layouts as typed fields. Both inflate overloads pass the
 * inflated root to bind, which looks up the five descendants by id in order. The binding is built
 * only when all five are found; the first missing one is reported by resource name in a
 * NullPointerException.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ListItemLayoutBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; listItemLayout is a different view found below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout listItemLayout;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to construct; no argument is checked here because bind has
   * rejected every null.
   */
  private ListItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImageView,
      @NonNull TextView dateTextView, @NonNull LinearLayout listItemLayout,
      @NonNull RelativeLayout textLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.dateTextView = dateTextView;
    this.listItemLayout = listItemLayout;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only supplies layout params, and passing true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; any other root passes the lookups and then fails the cast at
   * the constructor call with ClassCastException.
   */
  @NonNull
  public static ListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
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

      // Found as a descendant, because findChildViewById does not check rootView itself; a
      // matching view that is not a LinearLayout throws ClassCastException here.
      id = R.id.listItemLayout;
      LinearLayout listItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLayout == null) {
        break missingId;
      }

      id = R.id.textLayout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ListItemLayoutBinding((FrameLayout) rootView, bannerImageView, dateTextView,
          listItemLayout, textLayout, titleTextView);
    }
    // For example, if bannerImageView is present but dateTextView is not, the block breaks with id
    // set to R.id.dateTextView, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
