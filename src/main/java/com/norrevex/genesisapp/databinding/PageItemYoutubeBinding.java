/*
 * Wraps the page_item_youtube layout under a FrameLayout root. It holds an image, a progress bar
 * with a separate fade view, an aspect-ratio placeholder, a play icon, a YouTubePlayerView and a
 * rounded-corner frame. inflate builds the layout and passes the root to bind, which checks the
 * seven children by ID in a fixed order. Only when all seven are found does bind build the
 * binding. The first missing one aborts the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.widgets.ExposedSizeImageView;
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class PageItemYoutubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExposedSizeImageView pageItemYoutubeImage;

  @NonNull
  public final ProgressBar pageItemYoutubeLoading;

  /**
   * Held as a plain View, so bind accepts any view type with this ID.
   */
  @NonNull
  public final View pageItemYoutubeLoadingFade;

  @NonNull
  public final AspectRatioFrameLayout pageItemYoutubePlaceholder;

  @NonNull
  public final ImageView pageItemYoutubePlayIcon;

  /**
   * Player view from the imported YouTube player library; the binding stores it but does not
   * initialise or release it.
   */
  @NonNull
  public final YouTubePlayerView pageItemYoutubePlayer;

  @NonNull
  public final RoundedCornerFrameLayout pageItemYoutubeRoundedCorner;

  private PageItemYoutubeBinding(@NonNull FrameLayout rootView,
      @NonNull ExposedSizeImageView pageItemYoutubeImage,
      @NonNull ProgressBar pageItemYoutubeLoading, @NonNull View pageItemYoutubeLoadingFade,
      @NonNull AspectRatioFrameLayout pageItemYoutubePlaceholder,
      @NonNull ImageView pageItemYoutubePlayIcon,
      @NonNull YouTubePlayerView pageItemYoutubePlayer,
      @NonNull RoundedCornerFrameLayout pageItemYoutubeRoundedCorner) {
    this.rootView = rootView;
    this.pageItemYoutubeImage = pageItemYoutubeImage;
    this.pageItemYoutubeLoading = pageItemYoutubeLoading;
    this.pageItemYoutubeLoadingFade = pageItemYoutubeLoadingFade;
    this.pageItemYoutubePlaceholder = pageItemYoutubePlaceholder;
    this.pageItemYoutubePlayIcon = pageItemYoutubePlayIcon;
    this.pageItemYoutubePlayer = pageItemYoutubePlayer;
    this.pageItemYoutubeRoundedCorner = pageItemYoutubeRoundedCorner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, so bind
    // receives the right view. The root is added only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.page_item_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemYoutubeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The order of the checks decides the reported ID. With both the loading fade view and the
    // player absent, the lookup stops at pageItemYoutubeLoadingFade, the third check, and names
    // it.
    missingId: {
      id = R.id.pageItemYoutubeImage;
      ExposedSizeImageView pageItemYoutubeImage = ViewBindings.findChildViewById(rootView, id);
      if (pageItemYoutubeImage == null) {
        break missingId;
      }

      id = R.id.pageItemYoutubeLoading;
      ProgressBar pageItemYoutubeLoading = ViewBindings.findChildViewById(rootView, id);
      if (pageItemYoutubeLoading == null) {
        break missingId;
      }

      id = R.id.pageItemYoutubeLoadingFade;
      View pageItemYoutubeLoadingFade = ViewBindings.findChildViewById(rootView, id);
      if (pageItemYoutubeLoadingFade == null) {
        break missingId;
      }

      id = R.id.pageItemYoutubePlaceholder;
      AspectRatioFrameLayout pageItemYoutubePlaceholder =
          ViewBindings.findChildViewById(rootView, id);
      if (pageItemYoutubePlaceholder == null) {
        break missingId;
      }

      id = R.id.pageItemYoutubePlayIcon;
      ImageView pageItemYoutubePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageItemYoutubePlayIcon == null) {
        break missingId;
      }

      id = R.id.pageItemYoutubePlayer;
      YouTubePlayerView pageItemYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (pageItemYoutubePlayer == null) {
        break missingId;
      }

      id = R.id.pageItemYoutubeRoundedCorner;
      RoundedCornerFrameLayout pageItemYoutubeRoundedCorner =
          ViewBindings.findChildViewById(rootView, id);
      if (pageItemYoutubeRoundedCorner == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the root is some other view type, even
      // after all seven lookups succeeded.
      return new PageItemYoutubeBinding((FrameLayout) rootView, pageItemYoutubeImage,
          pageItemYoutubeLoading, pageItemYoutubeLoadingFade, pageItemYoutubePlaceholder,
          pageItemYoutubePlayIcon, pageItemYoutubePlayer, pageItemYoutubeRoundedCorner);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
