/*
 * Wraps the page_item_title layout, holding a plain divider view and a title text view under a
 * FrameLayout root. inflate builds the layout and defers to bind. bind looks the two children up
 * by ID and returns the binding only if both exist; otherwise it throws with the missing ID's
 * name.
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

import com.norrevex.genesisapp.R;

public final class PageItemTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so bind only requires that a child with this ID exists, whatever its
   * subclass.
   */
  @NonNull
  public final View pageItemTitleDivider;

  @NonNull
  public final TextView pageItemTitleText;

  private PageItemTitleBinding(@NonNull FrameLayout rootView,
      @NonNull View pageItemTitleDivider, @NonNull TextView pageItemTitleText) {
    this.rootView = rootView;
    this.pageItemTitleDivider = pageItemTitleDivider;
    this.pageItemTitleText = pageItemTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_item_title, parent, false);
    // Passing true with a null parent fails here, since addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pageItemTitleDivider;
      View pageItemTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTitleDivider == null) {
        break missingId;
      }

      id = R.id.pageItemTitleText;
      TextView pageItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTitleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PageItemTitleBinding((FrameLayout) rootView, pageItemTitleDivider,
          pageItemTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
