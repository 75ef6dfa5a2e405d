/*
 * Wraps the video layout, a LinearLayout root containing one VideoView. inflate builds the tree
 * and hands it to bind. bind finds the VideoView by id and throws naming it if absent, so a
 * returned holder always exposes a non-null video view.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class VideoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView videoViewItem;

  private VideoViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull VideoView videoViewItem) {
    this.rootView = rootView;
    this.videoViewItem = videoViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done through addView
    // below.
    View root = inflater.inflate(R.layout.video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched beneath the root; a view with this id of another type fails the implicit generic
      // cast.
      VideoView videoViewItem = ViewBindings.findChildViewById(rootView, R.id.videoViewItem);
      if (videoViewItem == null) {
        id = R.id.videoViewItem;
        break missingId;
      }
      // The root is cast to LinearLayout only after the child is found.
      return new VideoViewLayoutBinding((LinearLayout) rootView, videoViewItem);
    }
    // Reached only via the break, with id set to the VideoView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
