/*
 * Binds the service_flow_file_details layout, whose whole content is a single action text view
 * used as both the root and the file-name field. The inflate methods produce that view and hand it
 * to bind. bind performs no child lookups, so it fails only on a null view or one of the wrong
 * type.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionTextView;

/**
 * A view binding class for the service flow file details layout using the AndroidX View Binding library
 */
public final class ServiceFlowFileDetailsBinding implements ViewBinding {
  @NonNull
  private final ThemedActionTextView rootView;

  @NonNull
  public final ThemedActionTextView txtFileName;

  /**
   * rootView and txtFileName are always the same object.
   */
  private ServiceFlowFileDetailsBinding(@NonNull ThemedActionTextView rootView,
      @NonNull ThemedActionTextView txtFileName) {
    this.rootView = rootView;
    this.txtFileName = txtFileName;
  }

  @Override
  @NonNull
  public ThemedActionTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFlowFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFlowFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_flow_file_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFlowFileDetailsBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly, since no lookup below would otherwise surface the problem
    // with a clear name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the file-name view, so a cast replaces a lookup. A root of another type
    // throws ClassCastException here.
    ThemedActionTextView txtFileName = (ThemedActionTextView) rootView;

    return new ServiceFlowFileDetailsBinding((ThemedActionTextView) rootView, txtFileName);
  }
}
