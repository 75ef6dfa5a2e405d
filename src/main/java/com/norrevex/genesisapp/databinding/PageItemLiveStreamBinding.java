/*
 * Inflates or wraps the page_item_live_stream layout, which has a LinearLayout root. It exposes
 * six required children: an ExoPlayer PlayerView, an AspectRatioFrameLayout, a SwitchCompat with
 * its label TextView, an ImageButton and a FrameLayout. bind checks each one in declaration order
 * and constructs the binding only after all six are found. Callers then work on the views through
 * these final fields instead of searching the tree again.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.norrevex.genesisapp.R;

public final class PageItemLiveStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat pageItemLiveStreamAudioSwitch;

  @NonNull
  public final TextView pageItemLiveStreamAudioSwitchLabel;

  @NonNull
  public final AspectRatioFrameLayout pageItemLiveStreamInitialAspectRatio;

  @NonNull
  public final ImageButton pageItemLiveStreamMute;

  @NonNull
  public final PlayerView pageItemLiveStreamPlayer;

  /**
   * The type is a plain FrameLayout, so any FrameLayout subclass under this id is accepted, but
   * callers see only FrameLayout methods.
   */
  @NonNull
  public final FrameLayout pageItemLiveStreamRoundedCorner;

  /**
   * Only bind reaches this private constructor, with six non-null views already found.
   */
  private PageItemLiveStreamBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat pageItemLiveStreamAudioSwitch,
      @NonNull TextView pageItemLiveStreamAudioSwitchLabel,
      @NonNull AspectRatioFrameLayout pageItemLiveStreamInitialAspectRatio,
      @NonNull ImageButton pageItemLiveStreamMute, @NonNull PlayerView pageItemLiveStreamPlayer,
      @NonNull FrameLayout pageItemLiveStreamRoundedCorner) {
    this.rootView = rootView;
    this.pageItemLiveStreamAudioSwitch = pageItemLiveStreamAudioSwitch;
    this.pageItemLiveStreamAudioSwitchLabel = pageItemLiveStreamAudioSwitchLabel;
    this.pageItemLiveStreamInitialAspectRatio = pageItemLiveStreamInitialAspectRatio;
    this.pageItemLiveStreamMute = pageItemLiveStreamMute;
    this.pageItemLiveStreamPlayer = pageItemLiveStreamPlayer;
    this.pageItemLiveStreamRoundedCorner = pageItemLiveStreamRoundedCorner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached, and the root's layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives back the layout root itself, which bind
    // needs. The parent is used only to build layout params.
    View root = inflater.inflate(R.layout.page_item_live_stream, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, because addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemLiveStreamBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the fields. Any null breaks out with id still set to
    // that lookup. For example, if the mute button is missing, id is pageItemLiveStreamMute, and
    // the player and frame are never searched for.
    missingId: {
      id = R.id.pageItemLiveStreamAudioSwitch;
      SwitchCompat pageItemLiveStreamAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pageItemLiveStreamAudioSwitch == null) {
        break missingId;
      }

      id = R.id.pageItemLiveStreamAudioSwitchLabel;
      TextView pageItemLiveStreamAudioSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageItemLiveStreamAudioSwitchLabel == null) {
        break missingId;
      }

      id = R.id.pageItemLiveStreamInitialAspectRatio;
      AspectRatioFrameLayout pageItemLiveStreamInitialAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (pageItemLiveStreamInitialAspectRatio == null) {
        break missingId;
      }

      id = R.id.pageItemLiveStreamMute;
      ImageButton pageItemLiveStreamMute = ViewBindings.findChildViewById(rootView, id);
      if (pageItemLiveStreamMute == null) {
        break missingId;
      }

      id = R.id.pageItemLiveStreamPlayer;
      // The result is assigned as an ExoPlayer PlayerView, so the view under this id must be a
      // PlayerView or a subclass. Otherwise the assignment throws a ClassCastException.
      PlayerView pageItemLiveStreamPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pageItemLiveStreamPlayer == null) {
        break missingId;
      }

      id = R.id.pageItemLiveStreamRoundedCorner;
      FrameLayout pageItemLiveStreamRoundedCorner = ViewBindings.findChildViewById(rootView, id);
      if (pageItemLiveStreamRoundedCorner == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PageItemLiveStreamBinding((LinearLayout) rootView, pageItemLiveStreamAudioSwitch,
          pageItemLiveStreamAudioSwitchLabel, pageItemLiveStreamInitialAspectRatio,
          pageItemLiveStreamMute, pageItemLiveStreamPlayer, pageItemLiveStreamRoundedCorner);
    }
    // This resolves the saved id to its full resource name, so the exception names the missing
    // view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
