/*
 * Binds the activity_container_org_selected_result layout, a ConstraintLayout root with nine
 * required children. Among them are churchImage as an AppCompatImageView and churchDirectionsBtn,
 * which is looked up separately from churchDirectionsBtnLayout. Callers go through inflate, which
 * inflates the layout and forwards the root, or call bind on an existing root. bind resolves every
 * child before constructing, so the fields are never null and never reassigned.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityContainerOrgSelectedResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final TextView churchAddress;

  @NonNull
  public final TextView churchAddressLabel;

  @NonNull
  public final TextView churchDescription;

  @NonNull
  public final Button churchDirectionsBtn;

  @NonNull
  public final FrameLayout churchDirectionsBtnLayout;

  @NonNull
  public final AppCompatImageView churchImage;

  @NonNull
  public final TextView churchName;

  @NonNull
  public final Button selectChurchBtn;

  /**
   * Private constructor reached only from bind once all nine views are known to exist; it copies
   * references without further checks.
   */
  private ActivityContainerOrgSelectedResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backButton, @NonNull TextView churchAddress,
      @NonNull TextView churchAddressLabel, @NonNull TextView churchDescription,
      @NonNull Button churchDirectionsBtn, @NonNull FrameLayout churchDirectionsBtnLayout,
      @NonNull AppCompatImageView churchImage, @NonNull TextView churchName,
      @NonNull Button selectChurchBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.churchAddress = churchAddress;
    this.churchAddressLabel = churchAddressLabel;
    this.churchDescription = churchDescription;
    this.churchDirectionsBtn = churchDirectionsBtn;
    this.churchDirectionsBtnLayout = churchDirectionsBtnLayout;
    this.churchImage = churchImage;
    this.churchName = churchName;
    this.selectChurchBtn = selectChurchBtn;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerOrgSelectedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root unattached and without
    // parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerOrgSelectedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off keeps the returned view the layout root that bind expects, and
    // the parent only supplies layout parameters. Attaching, if asked for, happens next with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_container_org_selected_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerOrgSelectedResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, and a null result breaks out with that
    // ID still set, so only the first missing view in this order is reported. Example: if
    // everything through churchDirectionsBtn is found but churchDirectionsBtnLayout is not, id
    // ends as R.id.churchDirectionsBtnLayout, and churchImage, churchName and selectChurchBtn are
    // never searched.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.churchAddress;
      TextView churchAddress = ViewBindings.findChildViewById(rootView, id);
      if (churchAddress == null) {
        break missingId;
      }

      id = R.id.churchAddressLabel;
      TextView churchAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (churchAddressLabel == null) {
        break missingId;
      }

      id = R.id.churchDescription;
      TextView churchDescription = ViewBindings.findChildViewById(rootView, id);
      if (churchDescription == null) {
        break missingId;
      }

      id = R.id.churchDirectionsBtn;
      Button churchDirectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (churchDirectionsBtn == null) {
        break missingId;
      }

      id = R.id.churchDirectionsBtnLayout;
      FrameLayout churchDirectionsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (churchDirectionsBtnLayout == null) {
        break missingId;
      }

      id = R.id.churchImage;
      AppCompatImageView churchImage = ViewBindings.findChildViewById(rootView, id);
      if (churchImage == null) {
        break missingId;
      }

      id = R.id.churchName;
      TextView churchName = ViewBindings.findChildViewById(rootView, id);
      if (churchName == null) {
        break missingId;
      }

      id = R.id.selectChurchBtn;
      Button selectChurchBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectChurchBtn == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root is cast to ConstraintLayout here, which
      // throws ClassCastException for any other root type.
      return new ActivityContainerOrgSelectedResultBinding((ConstraintLayout) rootView, backButton,
          churchAddress, churchAddressLabel, churchDescription, churchDirectionsBtn,
          churchDirectionsBtnLayout, churchImage, churchName, selectChurchBtn);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
