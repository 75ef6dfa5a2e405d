/*
 * Binds the check-in layout: a ScrollView root, also exposed as scrollParent, holding the title,
 * description, icons, guidelines, close controls and the sccrmCheckInLayout container. inflate
 * builds the tree and passes it to bind, which looks up twelve child ids in a fixed order and
 * stops at the first one missing, throwing with that id's resource name. A binding is returned
 * only when every lookup succeeds, so no view field is ever null.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView checkInTitle;

  @NonNull
  public final ImageView churchIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndShadow;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartShadow;

  @NonNull
  public final Button largeCloseButton;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final ImageButton ministryoneClose;

  @NonNull
  public final TextView notActiveTitle;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ConstraintLayout sccrmCheckInLayout;

  @NonNull
  public final ScrollView scrollParent;

  /**
   * Each parameter after rootView becomes the public field of the same name; rootView and
   * scrollParent receive the same ScrollView.
   */
  private ActivityCheckInBinding(@NonNull ScrollView rootView, @NonNull TextView checkInTitle,
      @NonNull ImageView churchIcon, @NonNull TextView description,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndShadow,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartShadow,
      @NonNull Button largeCloseButton, @NonNull TextView laterText,
      @NonNull ImageButton ministryoneClose, @NonNull TextView notActiveTitle,
      @NonNull ImageView pinIcon, @NonNull ConstraintLayout sccrmCheckInLayout,
      @NonNull ScrollView scrollParent) {
    this.rootView = rootView;
    this.checkInTitle = checkInTitle;
    this.churchIcon = churchIcon;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndShadow = guidelineEndShadow;
    this.guidelineStart = guidelineStart;
    this.guidelineStartShadow = guidelineStartShadow;
    this.largeCloseButton = largeCloseButton;
    this.laterText = laterText;
    this.ministryoneClose = ministryoneClose;
    this.notActiveTitle = notActiveTitle;
    this.pinIcon = pinIcon;
    this.sccrmCheckInLayout = sccrmCheckInLayout;
    this.scrollParent = scrollParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; addView runs only for attachToParent true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; if, say, churchIcon is missing, id was last set to
    // R.id.churchIcon, so the break reports that id even when later views are also absent.
    missingId: {
      id = R.id.checkInTitle;
      TextView checkInTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInTitle == null) {
        break missingId;
      }

      id = R.id.churchIcon;
      ImageView churchIcon = ViewBindings.findChildViewById(rootView, id);
      if (churchIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEndShadow;
      Guideline guidelineEndShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndShadow == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineStartShadow;
      Guideline guidelineStartShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartShadow == null) {
        break missingId;
      }

      // Snake_case resource ids such as large_close_button map to camelCase fields such as
      // largeCloseButton.
      id = R.id.large_close_button;
      Button largeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (largeCloseButton == null) {
        break missingId;
      }

      id = R.id.laterText;
      TextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.ministryone_close;
      ImageButton ministryoneClose = ViewBindings.findChildViewById(rootView, id);
      if (ministryoneClose == null) {
        break missingId;
      }

      id = R.id.not_active_title;
      TextView notActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (notActiveTitle == null) {
        break missingId;
      }

      id = R.id.pin_icon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.sccrmCheckInLayout;
      ConstraintLayout sccrmCheckInLayout = ViewBindings.findChildViewById(rootView, id);
      if (sccrmCheckInLayout == null) {
        break missingId;
      }

      // scrollParent is the root cast to ScrollView rather than a looked-up child, so a root of
      // another type throws ClassCastException instead of the missing-id exception.
      ScrollView scrollParent = (ScrollView) rootView;

      return new ActivityCheckInBinding((ScrollView) rootView, checkInTitle, churchIcon, description,
          guidelineEnd, guidelineEndShadow, guidelineStart, guidelineStartShadow, largeCloseButton,
          laterText, ministryoneClose, notActiveTitle, pinIcon, sccrmCheckInLayout, scrollParent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
