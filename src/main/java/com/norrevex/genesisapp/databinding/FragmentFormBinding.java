/*
 * Binds the fragment_form layout: a FrameLayout root that contains a progress bar and a WebView.
 * bind checks both children by id and throws for the first one missing. It exposes the root twice,
 * as the private rootView returned by getRoot and as the public formRootView, both the same
 * object.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar formProgressBar;

  @NonNull
  public final FrameLayout formRootView;

  @NonNull
  public final WebView formWebview;

  private FragmentFormBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar formProgressBar, @NonNull FrameLayout formRootView,
      @NonNull WebView formWebview) {
    this.rootView = rootView;
    this.formProgressBar = formProgressBar;
    this.formRootView = formRootView;
    this.formWebview = formWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, adds the root by hand only when asked, then binds the new root; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.formProgressBar;
      ProgressBar formProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (formProgressBar == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that has a progress bar but is not a
      // FrameLayout throws ClassCastException here, before formWebview is looked for. A root
      // missing the progress bar still gets the missing-view error.
      FrameLayout formRootView = (FrameLayout) rootView;

      id = R.id.formWebview;
      // The WebView is only found and stored here; no settings are applied to it in this class.
      WebView formWebview = ViewBindings.findChildViewById(rootView, id);
      if (formWebview == null) {
        break missingId;
      }

      return new FragmentFormBinding((FrameLayout) rootView, formProgressBar, formRootView,
          formWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
