/*
 * Gives typed access to the views of the fragment_menu_item_grid_dialog_item layout, whose root is
 * a CardView. inflate builds the tree and passes it to bind, which checks five child ids in order,
 * from badge through live_text_view. bind returns a holder only if each of them is found. The root
 * is exposed both through getRoot and as bannerCardView. A missing child raises a
 * NullPointerException that carries its resource name.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FragmentMenuItemGridDialogItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView badge;

  /**
   * Alias of the root CardView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final TextView liveTextView;

  private FragmentMenuItemGridDialogItemBinding(@NonNull CardView rootView, @NonNull ImageView badge,
      @NonNull CardView bannerCardView, @NonNull ImageView checkmark,
      @NonNull ImageView itemImageView, @NonNull TextView itemTextView,
      @NonNull TextView liveTextView) {
    this.rootView = rootView;
    this.badge = badge;
    this.bannerCardView = bannerCardView;
    this.checkmark = checkmark;
    this.itemImageView = itemImageView;
    this.itemTextView = itemTextView;
    this.liveTextView = liveTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuItemGridDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuItemGridDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so bind receives the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_item_grid_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuItemGridDialogItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Placed after the badge check, so a root that is not a CardView throws ClassCastException
      // only once badge has been found.
      CardView bannerCardView = (CardView) rootView;

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.itemImageView;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // The layout id is live_text_view in snake case while the field is liveTextView. This
      // constant must match the id in the layout, or binding fails here.
      id = R.id.live_text_view;
      TextView liveTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTextView == null) {
        break missingId;
      }

      return new FragmentMenuItemGridDialogItemBinding((CardView) rootView, badge, bannerCardView,
          checkmark, itemImageView, itemTextView, liveTextView);
    }
    // Example: if checkmark is absent, badge passes, the cast runs and id holds R.id.checkmark, so
    // the exception names checkmark. itemImageView and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
