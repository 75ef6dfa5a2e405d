/*
 * Binds the web screen layout to typed fields for its WebView and an included toolbar, under a
 * CoordinatorLayout root. inflate builds the tree from R.layout.activity_genesis_web and passes
 * the root to bind. bind finds the WebView first, then the toolbar wrapper view, and binds that
 * wrapper through ToolbarLayoutBinding before constructing the result.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityGenesisWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView mainWebView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayoutWrapper;

  private ActivityGenesisWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView mainWebView, @NonNull ToolbarLayoutBinding toolbarLayoutWrapper) {
    this.rootView = rootView;
    this.mainWebView = mainWebView;
    this.toolbarLayoutWrapper = toolbarLayoutWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenesisWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenesisWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_genesis_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenesisWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainWebView;
      // The generic lookup takes its type from the target variable, so a view with this id that is
      // not a WebView fails with ClassCastException, not with the missing-id error.
      WebView mainWebView = ViewBindings.findChildViewById(rootView, id);
      if (mainWebView == null) {
        break missingId;
      }

      id = R.id.toolbarLayoutWrapper;
      View toolbarLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutWrapper == null) {
        break missingId;
      }
      // The included toolbar is bound as its own layout, so a view missing inside it throws from
      // ToolbarLayoutBinding.bind rather than with this method's message.
      ToolbarLayoutBinding binding_toolbarLayoutWrapper = ToolbarLayoutBinding.bind(toolbarLayoutWrapper);

      return new ActivityGenesisWebBinding((CoordinatorLayout) rootView, mainWebView,
          binding_toolbarLayoutWrapper);
    }
    // The lookup order decides which id is reported. With both views missing, the WebView's id is
    // named, because the first failure breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
