/*
 * Binds no_items_sad_search, a ConstraintLayout holding an image and header, sub-header and
 * description texts. The inflate overloads create the view and pass its root to bind. bind finds
 * the image and each text by ID, builds the binding only when all four are present, and uses the
 * root itself as the noResults field.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class NoItemsSadSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout noResults;

  @NonNull
  public final TextView noResultsTextDescription;

  @NonNull
  public final TextView noResultsTextHeader;

  @NonNull
  public final TextView noResultsTextSubHeader;

  private NoItemsSadSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout noResults,
      @NonNull TextView noResultsTextDescription, @NonNull TextView noResultsTextHeader,
      @NonNull TextView noResultsTextSubHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.noResults = noResults;
    this.noResultsTextDescription = noResultsTextDescription;
    this.noResultsTextHeader = noResultsTextHeader;
    this.noResultsTextSubHeader = noResultsTextSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoItemsSadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the root, not the parent, reaches bind. The parent
   * supplies only layout params, and when attachToParent is true it must be non-null for addView.
   */
  @NonNull
  public static NoItemsSadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_items_sad_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoItemsSadSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id on the first child not found, in the order imageView,
    // noResultsTextDescription, noResultsTextHeader, noResultsTextSubHeader.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // noResults is taken from the root rather than looked up, because findChildViewById examines
      // only the root's descendants. rootView and noResults end up as the same view.
      ConstraintLayout noResults = (ConstraintLayout) rootView;

      id = R.id.noResultsTextDescription;
      TextView noResultsTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextDescription == null) {
        break missingId;
      }

      id = R.id.noResultsTextHeader;
      TextView noResultsTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextHeader == null) {
        break missingId;
      }

      id = R.id.noResultsTextSubHeader;
      TextView noResultsTextSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextSubHeader == null) {
        break missingId;
      }

      return new NoItemsSadSearchBinding((ConstraintLayout) rootView, imageView, noResults,
          noResultsTextDescription, noResultsTextHeader, noResultsTextSubHeader);
    }
    // For example, a layout lacking noResultsTextHeader passes the first two lookups, breaks at
    // the third and reports that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
