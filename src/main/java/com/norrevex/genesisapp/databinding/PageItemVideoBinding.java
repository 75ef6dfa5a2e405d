/*
 * Wraps the page_item_video layout under a FrameLayout root. It holds an ExposedSizeImageView, an
 * AspectRatioFrameLayout from the ExoPlayer UI library, a play icon image and a
 * RoundedCornerFrameLayout. The inflate overloads create the layout and pass the root to bind,
 * which resolves the four children by ID in turn. A binding is returned only when all four are
 * present; otherwise bind throws a NullPointerException naming the first ID not found.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.widgets.ExposedSizeImageView;
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout;

public final class PageItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExposedSizeImageView pageItemVideoImage;

  /**
   * AspectRatioFrameLayout is an ExoPlayer UI container; here it is only held, and no aspect ratio
   * is set on it.
   */
  @NonNull
  public final AspectRatioFrameLayout pageItemVideoPlaceholder;

  @NonNull
  public final ImageView pageItemVideoPlayIcon;

  @NonNull
  public final RoundedCornerFrameLayout pageItemVideoRoundedCorner;

  private PageItemVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ExposedSizeImageView pageItemVideoImage,
      @NonNull AspectRatioFrameLayout pageItemVideoPlaceholder,
      @NonNull ImageView pageItemVideoPlayIcon,
      @NonNull RoundedCornerFrameLayout pageItemVideoRoundedCorner) {
    this.rootView = rootView;
    this.pageItemVideoImage = pageItemVideoImage;
    this.pageItemVideoPlaceholder = pageItemVideoPlaceholder;
    this.pageItemVideoPlayIcon = pageItemVideoPlayIcon;
    this.pageItemVideoRoundedCorner = pageItemVideoRoundedCorner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned View is the layout root that bind expects.
    // The parent, if any, is used only for layout parameters.
    View root = inflater.inflate(R.layout.page_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pageItemVideoImage;
      // findChildViewById returns null rather than throwing when no child has the ID, which is
      // what lets each check break out of the block.
      ExposedSizeImageView pageItemVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (pageItemVideoImage == null) {
        break missingId;
      }

      id = R.id.pageItemVideoPlaceholder;
      AspectRatioFrameLayout pageItemVideoPlaceholder =
          ViewBindings.findChildViewById(rootView, id);
      if (pageItemVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.pageItemVideoPlayIcon;
      ImageView pageItemVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageItemVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.pageItemVideoRoundedCorner;
      RoundedCornerFrameLayout pageItemVideoRoundedCorner =
          ViewBindings.findChildViewById(rootView, id);
      if (pageItemVideoRoundedCorner == null) {
        break missingId;
      }

      return new PageItemVideoBinding((FrameLayout) rootView, pageItemVideoImage,
          pageItemVideoPlaceholder, pageItemVideoPlayIcon, pageItemVideoRoundedCorner);
    }
    // Reached only through a break, so id holds exactly the ID that was looked up last and failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
