/*
 * Wraps the current_loaded_church layout so callers reach its root and three required child views
 * as typed fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each child by id and returns a binding only when all three
 * are present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class CurrentLoadedChurchBinding implements ViewBinding {
  /**
   * Same object getRoot returns. bind casts the layout root to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView churchName;

  @NonNull
  public final ImageButton churchSearch;

  @NonNull
  public final TextView privacyText;

  private CurrentLoadedChurchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView churchName, @NonNull ImageButton churchSearch,
      @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.churchName = churchName;
    this.churchSearch = churchSearch;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentLoadedChurchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentLoadedChurchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false leaves
    // attaching to the explicit addView below. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.current_loaded_church, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentLoadedChurchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.churchName;
      TextView churchName = ViewBindings.findChildViewById(rootView, id);
      if (churchName == null) {
        break missingId;
      }

      id = R.id.churchSearch;
      ImageButton churchSearch = ViewBindings.findChildViewById(rootView, id);
      if (churchSearch == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new CurrentLoadedChurchBinding((LinearLayout) rootView, churchName, churchSearch,
          privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
