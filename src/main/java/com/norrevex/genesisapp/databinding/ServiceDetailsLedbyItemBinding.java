/*
 * Gives typed access to the views of the service_details_ledby_item layout: a header spacer, a
 * round avatar image and two led-by text views, held in final fields so callers skip repeated
 * lookups. An instance comes from an inflate method, which inflates the layout and passes its root
 * to bind, or from bind called directly on a view that is already inflated. bind resolves each
 * child by id in a fixed order. It either returns a binding whose every field is set or throws, so
 * a returned instance never holds a null view.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the service details led-by item layout using the AndroidX View Binding library
 */
public final class ServiceDetailsLedbyItemBinding implements ViewBinding {
  /**
   * Holds the layout's root. bind casts the incoming view to this type, so a root of any other
   * type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final ThemedBackgroundLinearLayout headerBottomSpace;

  @NonNull
  public final CircleImageView imgProfileAvatar;

  @NonNull
  public final ThemedPrimaryTextView txtLedByUserName;

  @NonNull
  public final ThemedSecondaryTextView txtLedByUserNameNote;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ServiceDetailsLedbyItemBinding(
      @NonNull ThemedToolbarBackgroundLinearLayout rootView,
      @NonNull ThemedBackgroundLinearLayout headerBottomSpace,
      @NonNull CircleImageView imgProfileAvatar, @NonNull ThemedPrimaryTextView txtLedByUserName,
      @NonNull ThemedSecondaryTextView txtLedByUserNameNote) {
    this.rootView = rootView;
    this.headerBottomSpace = headerBottomSpace;
    this.imgProfileAvatar = imgProfileAvatar;
    this.txtLedByUserName = txtLedByUserName;
    this.txtLedByUserNameNote = txtLedByUserNameNote;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailsLedbyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailsLedbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout parameters suited to
    // that parent. The addView below then attaches the view by hand, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.service_details_ledby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailsLedbyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and the code after it runs only then,
    // with id still naming the view that was not found. For example, if the avatar is absent,
    // headerBottomSpace resolves, id becomes R.id.imgProfileAvatar, and the exception names that
    // id.
    missingId: {
      id = R.id.headerBottomSpace;
      ThemedBackgroundLinearLayout headerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomSpace == null) {
        break missingId;
      }

      id = R.id.imgProfileAvatar;
      CircleImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAvatar == null) {
        break missingId;
      }

      id = R.id.txtLedByUserName;
      ThemedPrimaryTextView txtLedByUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtLedByUserName == null) {
        break missingId;
      }

      id = R.id.txtLedByUserNameNote;
      ThemedSecondaryTextView txtLedByUserNameNote = ViewBindings.findChildViewById(rootView, id);
      if (txtLedByUserNameNote == null) {
        break missingId;
      }

      return new ServiceDetailsLedbyItemBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          headerBottomSpace, imgProfileAvatar, txtLedByUserName, txtLedByUserNameNote);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, which
    // makes the missing view identifiable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
