/*
 * Holds typed references to the activity_play_video layout's root LinearLayout, a VideoView, and a
 * nested binding for an included toolbar. Both inflate overloads end in bind. bind finds the
 * toolbar wrapper and builds its binding before looking for the video view, then either returns a
 * complete instance or throws naming the first missing view.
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

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayoutWrapper;

  @NonNull
  public final VideoView videoViewItem;

  private ActivityPlayVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding toolbarLayoutWrapper, @NonNull VideoView videoViewItem) {
    this.rootView = rootView;
    this.toolbarLayoutWrapper = toolbarLayoutWrapper;
    this.videoViewItem = videoViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only lends layout params. addView attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it in the error.
    int id;
    missingId: {
      // The toolbar wrapper is checked first, so if both it and the video view are absent, the
      // error names R.id.toolbarLayoutWrapper.
      id = R.id.toolbarLayoutWrapper;
      View toolbarLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutWrapper == null) {
        break missingId;
      }
      // This runs before id moves on to the video view. An exception from the nested bind
      // propagates directly instead of becoming this method's missing-view message.
      ToolbarLayoutBinding binding_toolbarLayoutWrapper = ToolbarLayoutBinding.bind(toolbarLayoutWrapper);

      id = R.id.videoViewItem;
      VideoView videoViewItem = ViewBindings.findChildViewById(rootView, id);
      if (videoViewItem == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type throws ClassCastException here.
      return new ActivityPlayVideoBinding((LinearLayout) rootView, binding_toolbarLayoutWrapper,
          videoViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
