/*
 * Gives typed access to the views of the fragment_menu_item_grid_dialog layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up six required children by
 * id in a fixed order and creates the holder only when all are present. The root ConstraintLayout
 * appears twice: as the private root returned by getRoot and as the public fullWindowLayout. The
 * first absent child ends binding with a NullPointerException naming its resource, so later ids
 * are not checked.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMenuItemGridDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView churchImage;

  /**
   * Same object as the root view. findChildViewById looks only below the root, so bind fills this
   * field by casting rootView instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout fullWindowLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView menuSubtitleTextView;

  @NonNull
  public final TextView menuTitleTextView;

  @NonNull
  public final LinearLayout tiledMenuWrapper;

  @NonNull
  public final LinearLayout titleWrapper;

  /**
   * Private, so that instances come only from bind after every required view has been found
   * non-null.
   */
  private FragmentMenuItemGridDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView churchImage, @NonNull ConstraintLayout fullWindowLayout,
      @NonNull RecyclerView menuRecyclerView, @NonNull TextView menuSubtitleTextView,
      @NonNull TextView menuTitleTextView, @NonNull LinearLayout tiledMenuWrapper,
      @NonNull LinearLayout titleWrapper) {
    this.rootView = rootView;
    this.churchImage = churchImage;
    this.fullWindowLayout = fullWindowLayout;
    this.menuRecyclerView = menuRecyclerView;
    this.menuSubtitleTextView = menuSubtitleTextView;
    this.menuTitleTextView = menuTitleTextView;
    this.tiledMenuWrapper = tiledMenuWrapper;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuItemGridDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuItemGridDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the call returns the
    // inflated root rather than the parent. When a parent is given, it still supplies layout
    // params to the root.
    View root = inflater.inflate(R.layout.fragment_menu_item_grid_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuItemGridDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.churchImage;
      CircleImageView churchImage = ViewBindings.findChildViewById(rootView, id);
      if (churchImage == null) {
        break missingId;
      }

      // This cast comes after the churchImage check, so a root of another type passes that check
      // first and then throws ClassCastException here.
      ConstraintLayout fullWindowLayout = (ConstraintLayout) rootView;

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuSubtitleTextView;
      TextView menuSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.menuTitleTextView;
      TextView menuTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTextView == null) {
        break missingId;
      }

      id = R.id.tiledMenuWrapper;
      LinearLayout tiledMenuWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tiledMenuWrapper == null) {
        break missingId;
      }

      id = R.id.titleWrapper;
      LinearLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      return new FragmentMenuItemGridDialogBinding((ConstraintLayout) rootView, churchImage,
          fullWindowLayout, menuRecyclerView, menuSubtitleTextView, menuTitleTextView,
          tiledMenuWrapper, titleWrapper);
    }
    // Example: if only titleWrapper is absent, the first five lookups succeed and id still holds
    // R.id.titleWrapper. The message then ends with its full name in package:id/titleWrapper form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
