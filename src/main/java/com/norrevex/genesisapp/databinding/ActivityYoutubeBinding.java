/*
 * Binds the activity_youtube layout, a LinearLayout root that must contain a YouTubePlayerView
 * with the ID player. The inflate overloads inflate the layout and call bind. bind returns the
 * binding or throws a NullPointerException naming the missing ID.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.norrevex.genesisapp.R;

public final class ActivityYoutubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Player view from the YouTube Android Player library, found by the player ID.
   */
  @NonNull
  public final YouTubePlayerView player;

  private ActivityYoutubeBinding(@NonNull LinearLayout rootView, @NonNull YouTubePlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; a true attachToParent with a null parent makes
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned first so the code after the block can name this view if the lookup fails.
      id = R.id.player;
      YouTubePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityYoutubeBinding((LinearLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
