/*
 * Binds the stream bottom bar layout: a CoordinatorLayout root with close and pause image buttons,
 * a description text, a live icon image and an inner LinearLayout. inflate builds the tree and
 * defers to bind. bind resolves close_button, description, live_icon, parent and pause in that
 * order and throws with the resource name of the first id not found. The root is stored twice,
 * once as the root and once as a public field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class StreamBottomBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView description;

  /**
   * Not a child: bind fills it with the root itself, so this field and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final ImageView liveIcon;

  /**
   * Holds the child with id parent and has no link to the parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageButton pause;

  private StreamBottomBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView description,
      @NonNull CoordinatorLayout layout, @NonNull ImageView liveIcon, @NonNull LinearLayout parent,
      @NonNull ImageButton pause) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.layout = layout;
    this.liveIcon = liveIcon;
    this.parent = parent;
    this.pause = pause;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by hand so bind gets the bar's own
    // root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root of the wrong type therefore throws
      // ClassCastException before live_icon, parent and pause are checked, even if one of them is
      // also missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      return new StreamBottomBarBinding((CoordinatorLayout) rootView, closeButton, description,
          coordinatorLayout, liveIcon, parent, pause);
    }
    // If description is the first absent child, id is R.id.description and the message ends in
    // id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
