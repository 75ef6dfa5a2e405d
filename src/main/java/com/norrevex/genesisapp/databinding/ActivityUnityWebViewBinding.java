/*
 * Binds the activity_unity_web_view layout, whose ConstraintLayout root must hold a WebView with
 * the ID unity_webView. Both inflate overloads end in bind. bind returns the binding when the
 * WebView is found and otherwise throws a NullPointerException carrying the missing view's
 * resource name.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityUnityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by unity_webView; never null once bind returns.
   */
  @NonNull
  public final WebView unityWebView;

  private ActivityUnityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView unityWebView) {
    this.rootView = rootView;
    this.unityWebView = unityWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set first so that, if the WebView is absent, the code after the block reports this
      // ID.
      id = R.id.unity_webView;
      WebView unityWebView = ViewBindings.findChildViewById(rootView, id);
      if (unityWebView == null) {
        break missingId;
      }

      // Expects a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityUnityWebViewBinding((ConstraintLayout) rootView, unityWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
