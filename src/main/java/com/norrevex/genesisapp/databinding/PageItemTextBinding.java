/*
 * Wraps the page_item_text layout, exposing its header, subheader and body text views as final
 * fields beneath a LinearLayout root. The inflate overloads build the layout and pass its root to
 * bind. bind finds the three text views by ID and either returns a complete binding or throws,
 * naming the first ID it could not find.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class PageItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageItemTextHeader;

  @NonNull
  public final TextView pageItemTextSubheader;

  @NonNull
  public final TextView pageItemTextText;

  private PageItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pageItemTextHeader, @NonNull TextView pageItemTextSubheader,
      @NonNull TextView pageItemTextText) {
    this.rootView = rootView;
    this.pageItemTextHeader = pageItemTextHeader;
    this.pageItemTextSubheader = pageItemTextSubheader;
    this.pageItemTextText = pageItemTextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout parameters suited to it. Adding to the
    // parent is left to the next step so that this method still binds the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.page_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pageItemTextHeader;
      TextView pageItemTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTextHeader == null) {
        break missingId;
      }

      id = R.id.pageItemTextSubheader;
      TextView pageItemTextSubheader = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTextSubheader == null) {
        break missingId;
      }

      id = R.id.pageItemTextText;
      TextView pageItemTextText = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTextText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three children were found.
      return new PageItemTextBinding((LinearLayout) rootView, pageItemTextHeader,
          pageItemTextSubheader, pageItemTextText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
