/*
 * Binds the service_planning_playlist_item layout, exposing ten child views for a playlist row: a
 * guideline, a spacer layout, an arrow icon, the song-key container with its start and end key
 * texts, play and song images, and the file and song name texts. The inflate methods inflate the
 * layout and pass its root to bind. bind resolves every child by id in declaration order and
 * builds the binding only if all ten are found. It throws on the first missing one, so a returned
 * binding never holds a null field. Unlike several sibling bindings, it exposes no container field
 * aliasing the root.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

/** A view binding class for the service planning playlist item layout using the AndroidX View Binding library */
public final class ServicePlanningPlaylistItemBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ThemedToolbarBackgroundLinearLayout, so the layout's root must
   * be of that type or a ClassCastException follows.
   */
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * The id is shared with the spacer in other layouts, but here the view is a
   * ThemedBackgroundLinearLayout. The declared type must match what this layout places under that
   * id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ThemedBackgroundLinearLayout headerBottomSpace;

  @NonNull
  public final ThemedPrimaryImageView imgArrow;

  @NonNull
  public final LinearLayout llSongKey;

  @NonNull
  public final ImageView playSongImage;

  @NonNull
  public final ThemedPrimaryImageView songImage;

  @NonNull
  public final ThemedSecondaryTextView txtEndSongKey;

  @NonNull
  public final ThemedPrimaryTextView txtFileName;

  @NonNull
  public final ThemedPrimaryTextView txtSongName;

  @NonNull
  public final ThemedSecondaryTextView txtStartSongKey;

  /**
   * Private constructor, reached only from bind once all ten child lookups have returned non-null
   * views.
   */
  private ServicePlanningPlaylistItemBinding(
      @NonNull ThemedToolbarBackgroundLinearLayout rootView, @NonNull Guideline guideline2,
      @NonNull ThemedBackgroundLinearLayout headerBottomSpace,
      @NonNull ThemedPrimaryImageView imgArrow, @NonNull LinearLayout llSongKey,
      @NonNull ImageView playSongImage, @NonNull ThemedPrimaryImageView songImage,
      @NonNull ThemedSecondaryTextView txtEndSongKey, @NonNull ThemedPrimaryTextView txtFileName,
      @NonNull ThemedPrimaryTextView txtSongName, @NonNull ThemedSecondaryTextView txtStartSongKey) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.headerBottomSpace = headerBottomSpace;
    this.imgArrow = imgArrow;
    this.llSongKey = llSongKey;
    this.playSongImage = playSongImage;
    this.songImage = songImage;
    this.txtEndSongKey = txtEndSongKey;
    this.txtFileName = txtFileName;
    this.txtSongName = txtSongName;
    this.txtStartSongKey = txtStartSongKey;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePlanningPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not adapted
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlanningPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent helps the inflater build layout parameters but is not attached to yet. The explicit
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.service_planning_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlanningPlaylistItemBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order. Before each one, id is set to the id being searched,
    // so a break leaves the failing id behind. For example, if only txtFileName is absent, the
    // first seven lookups succeed, id becomes R.id.txtFileName, the break skips the two remaining
    // lookups, and the message names txtFileName.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.headerBottomSpace;
      ThemedBackgroundLinearLayout headerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomSpace == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ThemedPrimaryImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // The song-key container and the two key texts are resolved separately, each against the
      // root, so a missing key text is reported even when its container is present.
      id = R.id.llSongKey;
      LinearLayout llSongKey = ViewBindings.findChildViewById(rootView, id);
      if (llSongKey == null) {
        break missingId;
      }

      id = R.id.playSongImage;
      ImageView playSongImage = ViewBindings.findChildViewById(rootView, id);
      if (playSongImage == null) {
        break missingId;
      }

      id = R.id.songImage;
      ThemedPrimaryImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      id = R.id.txtEndSongKey;
      ThemedSecondaryTextView txtEndSongKey = ViewBindings.findChildViewById(rootView, id);
      if (txtEndSongKey == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      ThemedPrimaryTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtSongName;
      ThemedPrimaryTextView txtSongName = ViewBindings.findChildViewById(rootView, id);
      if (txtSongName == null) {
        break missingId;
      }

      id = R.id.txtStartSongKey;
      ThemedSecondaryTextView txtStartSongKey = ViewBindings.findChildViewById(rootView, id);
      if (txtStartSongKey == null) {
        break missingId;
      }

      // Only this return produces an instance. It needs every earlier lookup to have succeeded and
      // the root cast to hold.
      return new ServicePlanningPlaylistItemBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          guideline2, headerBottomSpace, imgArrow, llSongKey, playSongImage, songImage,
          txtEndSongKey, txtFileName, txtSongName, txtStartSongKey);
    }
    // Runs only after a break, since success returns inside the block. getResourceName maps id to
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
