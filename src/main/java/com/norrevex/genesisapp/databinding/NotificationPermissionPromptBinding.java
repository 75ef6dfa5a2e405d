/*
 * Binds the notification_permission_prompt layout, a LinearLayoutCompat with two AppCompatButton
 * children, notificationPermissionAllow and notificationPermissionDontAllow. inflate builds the
 * view and hands its root to bind. bind finds both buttons by ID and returns a binding only when
 * both exist; otherwise it throws with the name of the first absent one.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class NotificationPermissionPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton notificationPermissionAllow;

  @NonNull
  public final AppCompatButton notificationPermissionDontAllow;

  private NotificationPermissionPromptBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton notificationPermissionAllow,
      @NonNull AppCompatButton notificationPermissionDontAllow) {
    this.rootView = rootView;
    this.notificationPermissionAllow = notificationPermissionAllow;
    this.notificationPermissionDontAllow = notificationPermissionDontAllow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPermissionPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_permission_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionPromptBinding bind(@NonNull View rootView) {
    int id;
    // The Allow button is looked up before the DontAllow one, so if both are absent the error
    // names notificationPermissionAllow.
    missingId: {
      id = R.id.notificationPermissionAllow;
      AppCompatButton notificationPermissionAllow = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionAllow == null) {
        break missingId;
      }

      id = R.id.notificationPermissionDontAllow;
      AppCompatButton notificationPermissionDontAllow = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionDontAllow == null) {
        break missingId;
      }

      // Reached only when both buttons were found. A root that is not a LinearLayoutCompat throws
      // ClassCastException at this cast.
      return new NotificationPermissionPromptBinding((LinearLayoutCompat) rootView,
          notificationPermissionAllow, notificationPermissionDontAllow);
    }
    // getResourceName turns the int ID into its package-qualified name for the message. It throws
    // Resources.NotFoundException itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
