/*
 * Binds the views of the service_detail_ledby_user_header layout to typed fields. inflate creates
 * the tree and hands its root to bind, which looks up four required children by id in a fixed
 * order. When all four are present, bind builds the binding around a LinearLayoutCompat root; the
 * first missing one is named in a NullPointerException. Unlike the other bindings here, no field
 * aliases the root, and it is reached only through getRoot.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;

public final class ServiceDetailLedbyUserHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as the app's ThemedBackgroundLinearLayout, so the layout's view with this id must be
   * that class.
   */
  @NonNull
  public final ThemedBackgroundLinearLayout headerBottomSpace;

  /**
   * Uses Space from androidx.legacy, not the platform Space class, so the layout must use this
   * class.
   */
  @NonNull
  public final Space ledByHeaderSpace;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningListHeaderCount;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningListHeaderName;

  private ServiceDetailLedbyUserHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ThemedBackgroundLinearLayout headerBottomSpace, @NonNull Space ledByHeaderSpace,
      @NonNull ThemedSecondaryTextView servicePlanningListHeaderCount,
      @NonNull ThemedSecondaryTextView servicePlanningListHeaderName) {
    this.rootView = rootView;
    this.headerBottomSpace = headerBottomSpace;
    this.ledByHeaderSpace = ledByHeaderSpace;
    this.servicePlanningListHeaderCount = servicePlanningListHeaderCount;
    this.servicePlanningListHeaderName = servicePlanningListHeaderName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailLedbyUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailLedbyUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The root is added to parent only when
    // attachToParent is true, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.service_detail_ledby_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailLedbyUserHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // id is set before each search and each null breaks out of this block. The code after it runs
    // only for a missing view, and id then names the first one absent; for example, with both
    // header text views absent, servicePlanningListHeaderCount is reported.
    missingId: {
      id = R.id.headerBottomSpace;
      ThemedBackgroundLinearLayout headerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomSpace == null) {
        break missingId;
      }

      id = R.id.ledByHeaderSpace;
      Space ledByHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (ledByHeaderSpace == null) {
        break missingId;
      }

      id = R.id.servicePlanningListHeaderCount;
      ThemedSecondaryTextView servicePlanningListHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningListHeaderCount == null) {
        break missingId;
      }

      id = R.id.servicePlanningListHeaderName;
      ThemedSecondaryTextView servicePlanningListHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningListHeaderName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // LinearLayoutCompat throws ClassCastException at this point.
      return new ServiceDetailLedbyUserHeaderBinding((LinearLayoutCompat) rootView,
          headerBottomSpace, ledByHeaderSpace, servicePlanningListHeaderCount,
          servicePlanningListHeaderName);
    }
    // Turns the numeric id into its resource name, ending for example in id/ledByHeaderSpace, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
