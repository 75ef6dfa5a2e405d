/*
 * Binds the views of a music player screen. These are the previous, play/pause and next controls,
 * a seek bar with current and total time texts, song, author and file name texts, two images, a
 * layout guideline and a ConstraintLayout group. inflate turns the layout into a view tree and
 * passes it to bind. bind resolves all thirteen children by id in a fixed order and stores them,
 * with the root, in final fields. bind either returns a holder with every field set or throws, so
 * callers never see a partly filled binding.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedTextView;

public final class FragmentServiceFlowMusicPlayerScreenBinding implements ViewBinding {
  @NonNull
  private final ThemedBackgroundLinearLayout rootView;

  /**
   * This is an invisible ConstraintLayout positioning anchor; views constrained to it move when
   * its position is changed at runtime.
   */
  @NonNull
  public final Guideline bottomMusicPlayerGuideline;

  @NonNull
  public final ThemedTextView currentTimeDuration;

  /**
   * This is a ConstraintLayout Group, so visibility set on it is applied to the views the layout
   * lists as its members, not to a view of its own.
   */
  @NonNull
  public final Group grpDisableViews;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final ThemedPrimaryImageView nextButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ThemedPrimaryImageView previousButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView themedPrimaryImageView;

  @NonNull
  public final TextView totalTimeDuration;

  @NonNull
  public final ThemedSecondaryTextView txtAuthorName;

  @NonNull
  public final ThemedPrimaryTextView txtFileName;

  @NonNull
  public final ThemedPrimaryTextView txtSongName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found in the tree.
   */
  private FragmentServiceFlowMusicPlayerScreenBinding(
      @NonNull ThemedBackgroundLinearLayout rootView,
      @NonNull Guideline bottomMusicPlayerGuideline,
      @NonNull ThemedTextView currentTimeDuration, @NonNull Group grpDisableViews,
      @NonNull ImageView imgMusic, @NonNull ThemedPrimaryImageView nextButton,
      @NonNull ImageView playPauseButton, @NonNull ThemedPrimaryImageView previousButton,
      @NonNull SeekBar seekBar, @NonNull ImageView themedPrimaryImageView,
      @NonNull TextView totalTimeDuration, @NonNull ThemedSecondaryTextView txtAuthorName,
      @NonNull ThemedPrimaryTextView txtFileName, @NonNull ThemedPrimaryTextView txtSongName) {
    // The constructor only stores references; each field points at a view that lives in the tree
    // under rootView.
    this.rootView = rootView;
    this.bottomMusicPlayerGuideline = bottomMusicPlayerGuideline;
    this.currentTimeDuration = currentTimeDuration;
    this.grpDisableViews = grpDisableViews;
    this.imgMusic = imgMusic;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.seekBar = seekBar;
    this.themedPrimaryImageView = themedPrimaryImageView;
    this.totalTimeDuration = totalTimeDuration;
    this.txtAuthorName = txtAuthorName;
    this.txtFileName = txtFileName;
    this.txtSongName = txtSongName;
  }

  /**
   * Returns the same object that bind cast from the inflated tree. The caller, typically a
   * fragment, returns it as its content view.
   */
  @Override
  @NonNull
  public ThemedBackgroundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentServiceFlowMusicPlayerScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceFlowMusicPlayerScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is left to addView below, so a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_service_flow_music_player_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceFlowMusicPlayerScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and a miss jumps past the return to the throw while id still
    // holds the failed view's id. For example, if the first five views are found but
    // playPauseButton is not, id equals R.id.playPauseButton and the message names that resource.
    missingId: {
      id = R.id.bottomMusicPlayerGuideline;
      Guideline bottomMusicPlayerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomMusicPlayerGuideline == null) {
        break missingId;
      }

      id = R.id.currentTimeDuration;
      ThemedTextView currentTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeDuration == null) {
        break missingId;
      }

      // A Group is a non-drawing helper view, yet it still has an id in the tree, so it is found
      // the same way as the visible views.
      id = R.id.grpDisableViews;
      Group grpDisableViews = ViewBindings.findChildViewById(rootView, id);
      if (grpDisableViews == null) {
        break missingId;
      }

      id = R.id.imgMusic;
      ImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ThemedPrimaryImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ThemedPrimaryImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.themedPrimaryImageView;
      ImageView themedPrimaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (themedPrimaryImageView == null) {
        break missingId;
      }

      id = R.id.totalTimeDuration;
      TextView totalTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeDuration == null) {
        break missingId;
      }

      id = R.id.txtAuthorName;
      ThemedSecondaryTextView txtAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorName == null) {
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

      // The root must be a ThemedBackgroundLinearLayout or this cast throws ClassCastException,
      // even after every child has been found.
      return new FragmentServiceFlowMusicPlayerScreenBinding((ThemedBackgroundLinearLayout) rootView,
          bottomMusicPlayerGuideline, currentTimeDuration, grpDisableViews, imgMusic, nextButton,
          playPauseButton, previousButton, seekBar, themedPrimaryImageView, totalTimeDuration,
          txtAuthorName, txtFileName, txtSongName);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
