/*
 * Wraps one inflated list_item_layout_org row, whose root is a RelativeLayout, exposing address,
 * description, name and extra text views, a circular image and a banner wrapper as typed fields.
 * Both inflate overloads end in bind, which looks up six descendants by id in order.
 * listItemLayout is not looked up; it is the root itself, cast to RelativeLayout. A missing
 * descendant ends the lookup and is reported by resource name in a NullPointerException.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemLayoutOrgBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as listItemLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView churchAddress;

  @NonNull
  public final TextView churchDescription;

  @NonNull
  public final CircleImageView churchImage;

  @NonNull
  public final TextView churchMore;

  @NonNull
  public final TextView churchName;

  @NonNull
  public final LinearLayout itemBannerWrapper;

  /**
   * Set by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout listItemLayout;

  /**
   * Private, so bind is the only way to construct; it receives the root twice, as rootView and as
   * listItemLayout.
   */
  private ListItemLayoutOrgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView churchAddress, @NonNull TextView churchDescription,
      @NonNull CircleImageView churchImage, @NonNull TextView churchMore,
      @NonNull TextView churchName, @NonNull LinearLayout itemBannerWrapper,
      @NonNull RelativeLayout listItemLayout) {
    this.rootView = rootView;
    this.churchAddress = churchAddress;
    this.churchDescription = churchDescription;
    this.churchImage = churchImage;
    this.churchMore = churchMore;
    this.churchName = churchName;
    this.itemBannerWrapper = itemBannerWrapper;
    this.listItemLayout = listItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLayoutOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only supplies layout params, and a true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static ListItemLayoutOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_layout_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, so the root cannot satisfy any of the six ids; the first
   * missing id in order is the one reported.
   */
  @NonNull
  public static ListItemLayoutOrgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.churchAddress;
      TextView churchAddress = ViewBindings.findChildViewById(rootView, id);
      if (churchAddress == null) {
        break missingId;
      }

      id = R.id.churchDescription;
      TextView churchDescription = ViewBindings.findChildViewById(rootView, id);
      if (churchDescription == null) {
        break missingId;
      }

      id = R.id.churchImage;
      // CircleImageView comes from the de.hdodenhof library; a view of another class under this id
      // throws ClassCastException on assignment.
      CircleImageView churchImage = ViewBindings.findChildViewById(rootView, id);
      if (churchImage == null) {
        break missingId;
      }

      id = R.id.churchMore;
      TextView churchMore = ViewBindings.findChildViewById(rootView, id);
      if (churchMore == null) {
        break missingId;
      }

      id = R.id.churchName;
      TextView churchName = ViewBindings.findChildViewById(rootView, id);
      if (churchName == null) {
        break missingId;
      }

      id = R.id.itemBannerWrapper;
      LinearLayout itemBannerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerWrapper == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.itemBannerWrapper, and a root that is not a
      // RelativeLayout throws ClassCastException, not the missing-view error.
      RelativeLayout listItemLayout = (RelativeLayout) rootView;

      // Reached only when all six lookups returned non-null views.
      return new ListItemLayoutOrgBinding((RelativeLayout) rootView, churchAddress,
          churchDescription, churchImage, churchMore, churchName, itemBannerWrapper,
          listItemLayout);
    }
    // For example, if churchAddress and churchDescription are found but churchImage is not, id
    // holds R.id.churchImage and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
