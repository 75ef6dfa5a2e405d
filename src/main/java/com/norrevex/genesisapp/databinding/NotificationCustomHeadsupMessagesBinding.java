/*
 * Binds notification_custom_headsup_messages, a RelativeLayout with an icon, a title and a message
 * text. Both inflate methods pass the created root to bind. bind looks up the icon and the two
 * texts by ID, uses the root itself as notificationMessageLayout, and throws when any child is
 * absent.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class NotificationCustomHeadsupMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout notificationMessageLayout;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private NotificationCustomHeadsupMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageIcon, @NonNull RelativeLayout notificationMessageLayout,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.notificationMessageLayout = notificationMessageLayout;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomHeadsupMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomHeadsupMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_custom_headsup_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomHeadsupMessagesBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first missing child, in the order image_icon, text_message,
    // text_title.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks only at descendants. The root
      // and notificationMessageLayout are the same RelativeLayout.
      RelativeLayout notificationMessageLayout = (RelativeLayout) rootView;

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new NotificationCustomHeadsupMessagesBinding((RelativeLayout) rootView, imageIcon,
          notificationMessageLayout, textMessage, textTitle);
    }
    // For example, with image_icon and text_message present but text_title absent, id holds
    // R.id.text_title and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
