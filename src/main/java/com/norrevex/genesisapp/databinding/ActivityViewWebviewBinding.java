/*
 * Binds the activity_view_webview layout, a RelativeLayout root with two RelativeLayout containers
 * and a VideoEnabledWebView. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks nonVideoLayout, then videoEnabledWebView, then videoLayout. It builds the binding
 * only if all three are present, and otherwise throws a NullPointerException naming the first one
 * missing.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.sermons.VideoEnabledWebView;

public final class ActivityViewWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  /**
   * Typed as the project's own VideoEnabledWebView, so the view found under this ID must be of
   * that class or a subclass.
   */
  @NonNull
  public final VideoEnabledWebView videoEnabledWebView;

  @NonNull
  public final RelativeLayout videoLayout;

  private ActivityViewWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nonVideoLayout, @NonNull VideoEnabledWebView videoEnabledWebView,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.nonVideoLayout = nonVideoLayout;
    this.videoEnabledWebView = videoEnabledWebView;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does it and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported: if both nonVideoLayout and
      // videoLayout are missing, the message names nonVideoLayout because its check runs first.
      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.videoEnabledWebView;
      // The result of the lookup is cast to the declared type on assignment, so a view of another
      // class under this ID throws ClassCastException instead of being treated as missing.
      VideoEnabledWebView videoEnabledWebView = ViewBindings.findChildViewById(rootView, id);
      if (videoEnabledWebView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; any other root type throws ClassCastException.
      return new ActivityViewWebviewBinding((RelativeLayout) rootView, nonVideoLayout,
          videoEnabledWebView, videoLayout);
    }
    // Resolves id, which still holds the failed lookup's ID, to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
