/*
 * Binds the static text layout, a LinearLayout root holding one WebView, so callers get both as
 * typed fields. inflate builds the tree and calls bind, which checks for the WebView by id and
 * throws if it is absent.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsStaticTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout staticTextWrapper;

  @NonNull
  public final WebView staticWebView;

  private FmsStaticTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout staticTextWrapper, @NonNull WebView staticWebView) {
    this.rootView = rootView;
    this.staticTextWrapper = staticTextWrapper;
    this.staticWebView = staticWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsStaticTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsStaticTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is the inflated root; attaching
    // is done below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fms_static_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsStaticTextLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // staticTextWrapper is the root itself, cast to LinearLayout; a root of another type fails
      // here with ClassCastException.
      LinearLayout staticTextWrapper = (LinearLayout) rootView;

      id = R.id.staticWebView;
      // This is the only searched view, so it is the only id the exception can name.
      WebView staticWebView = ViewBindings.findChildViewById(rootView, id);
      if (staticWebView == null) {
        break missingId;
      }

      return new FmsStaticTextLayoutBinding((LinearLayout) rootView, staticTextWrapper,
          staticWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
