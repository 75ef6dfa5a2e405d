/*
 * Binds the views of the live_stream_layout_card layout to final fields: a LinearLayout root
 * holding an audio switch and its label, a banner card, a live image, mute and volume buttons and
 * a PlayerView. Callers either inflate the layout with an inflate overload or pass an already
 * inflated root to bind. Both routes end in bind, which looks up all seven children by ID and
 * builds the object only when every one is present.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norrevex.genesisapp.R;

public final class LiveStreamLayoutCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat audioSwitch;

  @NonNull
  public final TextView audioSwitchLabel;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView liveText;

  @NonNull
  public final ImageButton muteIcon;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ImageButton volumeIcon;

  private LiveStreamLayoutCardBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat audioSwitch, @NonNull TextView audioSwitchLabel,
      @NonNull CardView bannerCardView, @NonNull ImageView liveText,
      @NonNull ImageButton muteIcon, @NonNull PlayerView player,
      @NonNull ImageButton volumeIcon) {
    this.rootView = rootView;
    this.audioSwitch = audioSwitch;
    this.audioSwitchLabel = audioSwitchLabel;
    this.bannerCardView = bannerCardView;
    this.liveText = liveText;
    this.muteIcon = muteIcon;
    this.player = player;
    this.volumeIcon = volumeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, because LayoutInflater.inflate with
   * attachToRoot true returns the parent, not the layout's own root, and bind would then search
   * and cast the wrong view. The parent is still passed so the root gets the parent's layout
   * params. If attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static LiveStreamLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_stream_layout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamLayoutCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A break out of this block therefore leaves id naming
    // the first child not found, in the order audio_switch, audio_switch_label, bannerCardView,
    // live_text, mute_icon, player, volume_icon.
    missingId: {
      id = R.id.audio_switch;
      // findChildViewById casts its result without a check, so a view with this ID of another
      // class throws ClassCastException at this assignment.
      SwitchCompat audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.audio_switch_label;
      TextView audioSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitchLabel == null) {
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

      id = R.id.volume_icon;
      ImageButton volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when all children were found.
      return new LiveStreamLayoutCardBinding((LinearLayout) rootView, audioSwitch, audioSwitchLabel,
          bannerCardView, liveText, muteIcon, player, volumeIcon);
    }
    // getResourceName turns the numeric ID into its full package:type/name form. For example, a
    // layout without mute_icon passes the first four lookups and produces a message ending in
    // id/mute_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
