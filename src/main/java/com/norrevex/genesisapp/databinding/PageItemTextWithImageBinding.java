/*
 * Wraps the page_item_text_with_image layout: header, subheader and body text views, an image view
 * and a RoundedCornerFrameLayout, all under a LinearLayout root. Inflation goes through inflate,
 * which always hands the root to bind. bind resolves the five children by ID one after another and
 * builds the binding only after every lookup has succeeded. A missing child ends the lookup at
 * once and surfaces as a NullPointerException carrying that child's resource name.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout;

public final class PageItemTextWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageItemTextWithImageHeader;

  @NonNull
  public final ImageView pageItemTextWithImageImage;

  /**
   * A view type from this app's widgets package, located by ID in the same way as the standard
   * views.
   */
  @NonNull
  public final RoundedCornerFrameLayout pageItemTextWithImageRoundedCorner;

  @NonNull
  public final TextView pageItemTextWithImageSubheader;

  @NonNull
  public final TextView pageItemTextWithImageText;

  private PageItemTextWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pageItemTextWithImageHeader, @NonNull ImageView pageItemTextWithImageImage,
      @NonNull RoundedCornerFrameLayout pageItemTextWithImageRoundedCorner,
      @NonNull TextView pageItemTextWithImageSubheader, @NonNull TextView pageItemTextWithImageText) {
    this.rootView = rootView;
    this.pageItemTextWithImageHeader = pageItemTextWithImageHeader;
    this.pageItemTextWithImageImage = pageItemTextWithImageImage;
    this.pageItemTextWithImageRoundedCorner = pageItemTextWithImageRoundedCorner;
    this.pageItemTextWithImageSubheader = pageItemTextWithImageSubheader;
    this.pageItemTextWithImageText = pageItemTextWithImageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemTextWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemTextWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root that bind expects. The
    // parent only supplies layout parameters, and it is joined below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.page_item_text_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemTextWithImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Checks stop at the first null, so only one missing ID is ever reported. If both the image
    // and the subheader are absent, the error names the image ID because it is checked earlier.
    missingId: {
      id = R.id.pageItemTextWithImageHeader;
      TextView pageItemTextWithImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTextWithImageHeader == null) {
        break missingId;
      }

      id = R.id.pageItemTextWithImageImage;
      ImageView pageItemTextWithImageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTextWithImageImage == null) {
        break missingId;
      }

      id = R.id.pageItemTextWithImageRoundedCorner;
      RoundedCornerFrameLayout pageItemTextWithImageRoundedCorner =
          ViewBindings.findChildViewById(rootView, id);
      if (pageItemTextWithImageRoundedCorner == null) {
        break missingId;
      }

      id = R.id.pageItemTextWithImageSubheader;
      TextView pageItemTextWithImageSubheader = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTextWithImageSubheader == null) {
        break missingId;
      }

      id = R.id.pageItemTextWithImageText;
      TextView pageItemTextWithImageText = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTextWithImageText == null) {
        break missingId;
      }

      return new PageItemTextWithImageBinding((LinearLayout) rootView, pageItemTextWithImageHeader,
          pageItemTextWithImageImage, pageItemTextWithImageRoundedCorner,
          pageItemTextWithImageSubheader, pageItemTextWithImageText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
