/*
 * Binds the studioC layout, a ConstraintLayout root whose children include a WebView with its
 * frame container, a progress bar, a login frame and an error group of icon, header, message and
 * retry button. inflate creates the tree and hands it to bind, which resolves all nine children in
 * a fixed order and throws naming the first id it cannot find. A returned instance therefore holds
 * every child as a final, non-null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryMaterialOutlineButton;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;

public final class FragmentStudiocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedPrimaryMaterialOutlineButton btnRetry;

  @NonNull
  public final ThemedPrimaryTextView errorMessage;

  @NonNull
  public final ThemedPrimaryTextView errorMessageHeader;

  @NonNull
  public final AppCompatImageView imgErrorIcon;

  /**
   * Shares the ConstraintLayout type with the root but is a distinct child, looked up by its own
   * id.
   */
  @NonNull
  public final ConstraintLayout llErrorState;

  @NonNull
  public final FrameLayout studioCLoginContainer;

  @NonNull
  public final ProgressBar studioCProgressBar;

  /**
   * The WebView and its container are separate fields, so each can be used on its own.
   */
  @NonNull
  public final WebView studioCWebView;

  @NonNull
  public final FrameLayout studioCWebViewContainer;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentStudiocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedPrimaryMaterialOutlineButton btnRetry,
      @NonNull ThemedPrimaryTextView errorMessage,
      @NonNull ThemedPrimaryTextView errorMessageHeader,
      @NonNull AppCompatImageView imgErrorIcon, @NonNull ConstraintLayout llErrorState,
      @NonNull FrameLayout studioCLoginContainer, @NonNull ProgressBar studioCProgressBar,
      @NonNull WebView studioCWebView, @NonNull FrameLayout studioCWebViewContainer) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorMessage = errorMessage;
    this.errorMessageHeader = errorMessageHeader;
    this.imgErrorIcon = imgErrorIcon;
    this.llErrorState = llErrorState;
    this.studioCLoginContainer = studioCLoginContainer;
    this.studioCProgressBar = studioCProgressBar;
    this.studioCWebView = studioCWebView;
    this.studioCWebViewContainer = studioCWebViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static FragmentStudiocBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root's layout_* attributes are not applied and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudiocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false for attaching, so the inflater returns the
    // layout's own root and bind's cast holds.
    View root = inflater.inflate(R.layout.fragment_studioc, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws NullPointerException at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudiocBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The retry button is checked first, so its id is reported whenever it is absent, even if
      // later views are missing too.
      ThemedPrimaryMaterialOutlineButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btnRetry);
      if (btnRetry == null) {
        id = R.id.btnRetry;
        break missingId;
      }

      ThemedPrimaryTextView errorMessage = ViewBindings.findChildViewById(rootView, R.id.errorMessage);
      if (errorMessage == null) {
        id = R.id.errorMessage;
        break missingId;
      }

      ThemedPrimaryTextView errorMessageHeader = ViewBindings.findChildViewById(rootView, R.id.errorMessageHeader);
      if (errorMessageHeader == null) {
        id = R.id.errorMessageHeader;
        break missingId;
      }

      AppCompatImageView imgErrorIcon = ViewBindings.findChildViewById(rootView, R.id.imgErrorIcon);
      if (imgErrorIcon == null) {
        id = R.id.imgErrorIcon;
        break missingId;
      }

      ConstraintLayout llErrorState = ViewBindings.findChildViewById(rootView, R.id.llErrorState);
      if (llErrorState == null) {
        id = R.id.llErrorState;
        break missingId;
      }

      FrameLayout studioCLoginContainer = ViewBindings.findChildViewById(rootView, R.id.studioCLoginContainer);
      if (studioCLoginContainer == null) {
        id = R.id.studioCLoginContainer;
        break missingId;
      }

      ProgressBar studioCProgressBar = ViewBindings.findChildViewById(rootView, R.id.studioCProgressBar);
      if (studioCProgressBar == null) {
        id = R.id.studioCProgressBar;
        break missingId;
      }

      // Typed as android.webkit.WebView, so the layout must place that class, or a subclass, at
      // this id.
      WebView studioCWebView = ViewBindings.findChildViewById(rootView, R.id.studioCWebView);
      if (studioCWebView == null) {
        id = R.id.studioCWebView;
        break missingId;
      }

      FrameLayout studioCWebViewContainer = ViewBindings.findChildViewById(rootView, R.id.studioCWebViewContainer);
      if (studioCWebViewContainer == null) {
        id = R.id.studioCWebViewContainer;
        break missingId;
      }

      // The root cast comes only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentStudiocBinding((ConstraintLayout) rootView, btnRetry, errorMessage,
          errorMessageHeader, imgErrorIcon, llErrorState, studioCLoginContainer,
          studioCProgressBar, studioCWebView, studioCWebViewContainer);
    }
    // Reached by break with id set to the first missing view; e.g. a missing WebView gives a
    // message ending in id/studioCWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
