/*
 * Binds the header layout to typed final fields: title, subtitle and occurrence-date text views
 * and a share image button. inflate creates the tree from R.layout.fms_header_elements_layout and
 * passes its root to bind. bind requires the root to be a LinearLayout, kept as both rootView and
 * headerElementsWrapper, and requires each child id to be present. Callers reach the views through
 * these fields after one inflate or bind call.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsHeaderElementsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerElementsWrapper;

  @NonNull
  public final TextView occurrenceDateTextView;

  @NonNull
  public final ImageButton shareItemImageButton;

  @NonNull
  public final TextView subtitleHeaderTextView;

  @NonNull
  public final TextView titleHeaderTextView;

  private FmsHeaderElementsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerElementsWrapper, @NonNull TextView occurrenceDateTextView,
      @NonNull ImageButton shareItemImageButton, @NonNull TextView subtitleHeaderTextView,
      @NonNull TextView titleHeaderTextView) {
    this.rootView = rootView;
    this.headerElementsWrapper = headerElementsWrapper;
    this.occurrenceDateTextView = occurrenceDateTextView;
    this.shareItemImageButton = shareItemImageButton;
    this.subtitleHeaderTextView = subtitleHeaderTextView;
    this.titleHeaderTextView = titleHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsHeaderElementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsHeaderElementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself and not the
    // parent. With attachToParent true the root is added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fms_header_elements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsHeaderElementsLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing-child error can be raised.
    LinearLayout headerElementsWrapper = (LinearLayout) rootView;

    int id;
    // Lookups run in a fixed order, and the first null stores its id and breaks here. With both
    // occurrenceDateTextView and titleHeaderTextView absent, only occurrenceDateTextView is named.
    missingId: {
      TextView occurrenceDateTextView = ViewBindings.findChildViewById(rootView, R.id.occurrenceDateTextView);
      if (occurrenceDateTextView == null) {
        id = R.id.occurrenceDateTextView;
        break missingId;
      }

      ImageButton shareItemImageButton = ViewBindings.findChildViewById(rootView, R.id.shareItemImageButton);
      if (shareItemImageButton == null) {
        id = R.id.shareItemImageButton;
        break missingId;
      }

      TextView subtitleHeaderTextView = ViewBindings.findChildViewById(rootView, R.id.subtitleHeaderTextView);
      if (subtitleHeaderTextView == null) {
        id = R.id.subtitleHeaderTextView;
        break missingId;
      }

      TextView titleHeaderTextView = ViewBindings.findChildViewById(rootView, R.id.titleHeaderTextView);
      if (titleHeaderTextView == null) {
        id = R.id.titleHeaderTextView;
        break missingId;
      }

      return new FmsHeaderElementsLayoutBinding((LinearLayout) rootView, headerElementsWrapper,
          occurrenceDateTextView, shareItemImageButton, subtitleHeaderTextView, titleHeaderTextView);
    }
    // Reached only after a break: the stored id is resolved to its resource name and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
