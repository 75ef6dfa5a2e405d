/*
 * Holds references to the six views of messages_item_layout, a ConstraintLayout row with a date, a
 * description, an icon, a notification dot and one more text view. The inflate overloads create
 * the root and hand it to bind, which finds the children by ID and throws if any is absent, so a
 * returned binding has every field set.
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

public final class MessagesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ConstraintLayout messageItem;

  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final TextView textView;

  private MessagesItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull TextView description, @NonNull ImageView messageIcon,
      @NonNull ConstraintLayout messageItem, @NonNull ImageView notificationDot,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.description = description;
    this.messageIcon = messageIcon;
    this.messageItem = messageItem;
    this.notificationDot = notificationDot;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The root is added afterwards so
   * that bind receives the row itself and not the parent. attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static MessagesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messages_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips construction and leaves id on the lookup that
    // failed, checked in the order dateText, description, messageIcon, notificationDot, textView.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      // messageItem is the root itself rather than a looked-up child, since findChildViewById
      // searches only below the root. The rootView and messageItem fields therefore refer to the
      // same view.
      ConstraintLayout messageItem = (ConstraintLayout) rootView;

      id = R.id.notificationDot;
      ImageView notificationDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationDot == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MessagesItemLayoutBinding((ConstraintLayout) rootView, dateText, description,
          messageIcon, messageItem, notificationDot, textView);
    }
    // For instance, if notificationDot is absent, id still holds R.id.notificationDot and the
    // exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
