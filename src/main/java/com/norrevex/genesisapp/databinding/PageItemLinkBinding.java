/*
 * Inflates or wraps the page_item_link layout, with a FrameLayout root and two required children:
 * an AppCompatButton and a TextView. bind checks the button first and then the text. It returns a
 * binding only when both exist, and otherwise throws, naming the first one missing.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class PageItemLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton pageItemLinkButton;

  @NonNull
  public final TextView pageItemLinkText;

  /**
   * Private, so instances come only from bind once both children are found.
   */
  private PageItemLinkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton pageItemLinkButton, @NonNull TextView pageItemLinkText) {
    this.rootView = rootView;
    this.pageItemLinkButton = pageItemLinkButton;
    this.pageItemLinkText = pageItemLinkText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout's own root comes back for bind, while the parent still
    // supplies its layout params. Adding the view to the parent happens in the next step, only
    // when asked.
    View root = inflater.inflate(R.layout.page_item_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemLinkBinding bind(@NonNull View rootView) {
    int id;
    // If the button is absent, the text view is never looked up, and id keeps the button's id for
    // the error message.
    missingId: {
      id = R.id.pageItemLinkButton;
      AppCompatButton pageItemLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (pageItemLinkButton == null) {
        break missingId;
      }

      id = R.id.pageItemLinkText;
      TextView pageItemLinkText = ViewBindings.findChildViewById(rootView, id);
      if (pageItemLinkText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails with a
      // ClassCastException.
      return new PageItemLinkBinding((FrameLayout) rootView, pageItemLinkButton, pageItemLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
