/*
 * Holds typed references to the views of the custom_material_drawer_header layout. Both inflate
 * overloads route through bind, which looks up the child views in a fixed order and throws at the
 * first absent one, naming its resource. The header field is not looked up, because it is the root
 * itself, so header and getRoot return the same ConstraintLayout.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomMaterialDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkinIcon;

  @NonNull
  public final TextView checkinTextView;

  @NonNull
  public final CircleImageView churchImage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView messagesIcon;

  @NonNull
  public final TextView messagesTextView;

  @NonNull
  public final TextView signInTextView;

  @NonNull
  public final TextView uiPlaceholder;

  @NonNull
  public final TextView welcomeTextView;

  private CustomMaterialDrawerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkinIcon, @NonNull TextView checkinTextView,
      @NonNull CircleImageView churchImage, @NonNull ConstraintLayout header,
      @NonNull ImageView messagesIcon, @NonNull TextView messagesTextView,
      @NonNull TextView signInTextView, @NonNull TextView uiPlaceholder,
      @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.checkinIcon = checkinIcon;
    this.checkinTextView = checkinTextView;
    this.churchImage = churchImage;
    this.header = header;
    this.messagesIcon = messagesIcon;
    this.messagesTextView = messagesTextView;
    this.signInTextView = signInTextView;
    this.uiPlaceholder = uiPlaceholder;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMaterialDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMaterialDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root layout params that match it, while false defers
    // attaching to the addView call below. That call requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_material_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMaterialDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in the order checkinIcon, checkinTextView, churchImage, messagesIcon,
    // messagesTextView, signInTextView, uiPlaceholder, welcomeTextView. If churchImage and
    // signInTextView were both absent, only churchImage is reported, because the first break skips
    // every later lookup.
    missingId: {
      id = R.id.checkinIcon;
      ImageView checkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinIcon == null) {
        break missingId;
      }

      id = R.id.checkinTextView;
      TextView checkinTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkinTextView == null) {
        break missingId;
      }

      id = R.id.churchImage;
      // The result is cast to CircleImageView, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-id path.
      CircleImageView churchImage = ViewBindings.findChildViewById(rootView, id);
      if (churchImage == null) {
        break missingId;
      }

      // The root is cast directly and id is left unchanged, so header can never be the view
      // reported as missing. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.messagesIcon;
      ImageView messagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (messagesIcon == null) {
        break missingId;
      }

      id = R.id.messagesTextView;
      TextView messagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagesTextView == null) {
        break missingId;
      }

      id = R.id.signInTextView;
      TextView signInTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInTextView == null) {
        break missingId;
      }

      id = R.id.uiPlaceholder;
      TextView uiPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (uiPlaceholder == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      return new CustomMaterialDrawerHeaderBinding((ConstraintLayout) rootView, checkinIcon,
          checkinTextView, churchImage, header, messagesIcon, messagesTextView, signInTextView,
          uiPlaceholder, welcomeTextView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
