/*
 * Wraps the page_item_stream layout in an object whose final fields point at its switch, card
 * view, image view, two image buttons, player view and text view. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up the seven children by ID in a fixed order and
 * returns a binding only when every one is found. The first ID not found stops the search and is
 * reported by resource name in a NullPointerException, so a binding never holds a null view. The
 * root itself must be a LinearLayout, since bind casts it.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norrevex.genesisapp.R;

public final class PageItemStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch audioSwitch;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView liveText;

  @NonNull
  public final ImageButton muteIcon;

  /**
   * Player view from the ExoPlayer UI library; this class only stores the reference and sets up no
   * playback.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final ImageButton volumeIcon;

  private PageItemStreamBinding(@NonNull LinearLayout rootView, @NonNull Switch audioSwitch,
      @NonNull CardView bannerCardView, @NonNull ImageView liveText,
      @NonNull ImageButton muteIcon, @NonNull PlayerView player, @NonNull TextView switchText,
      @NonNull ImageButton volumeIcon) {
    this.rootView = rootView;
    this.audioSwitch = audioSwitch;
    this.bannerCardView = bannerCardView;
    this.liveText = liveText;
    this.muteIcon = muteIcon;
    this.player = player;
    this.switchText = switchText;
    this.volumeIcon = volumeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout root, not the parent.
    // When attachToParent is true the root is added afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.page_item_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemStreamBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and falls through to the throw below, with id still
    // holding the lookup that failed. For example, if player is absent, the first four lookups
    // succeed and the error names the player ID.
    missingId: {
      id = R.id.audio_switch;
      Switch audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.bannerCardView;
      CardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardView == null) {
        break missingId;
      }

      id = R.id.live_text;
      ImageView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.mute_icon;
      ImageButton muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageButton volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      return new PageItemStreamBinding((LinearLayout) rootView, audioSwitch, bannerCardView,
          liveText, muteIcon, player, switchText, volumeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
