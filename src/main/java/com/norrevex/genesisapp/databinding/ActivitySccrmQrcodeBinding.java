/*
 * Binds the views of the QR code layout into typed final fields. inflate inflates the layout and
 * passes its root to bind. bind looks up each required child in a fixed order, throws a
 * NullPointerException naming the first one that is absent, and otherwise builds the object
 * through the private constructor. layoutParent is the root itself, so getRoot and layoutParent
 * return the same ConstraintLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivitySccrmQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editSelections;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Filled by casting the root in bind, not by a child lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView qrdescription;

  @NonNull
  public final TextView qrtitle;

  /**
   * Private and called only from bind, so no field of an instance is null.
   */
  private ActivitySccrmQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editSelections, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ConstraintLayout layoutParent,
      @NonNull Button nextBtn, @NonNull ImageView qrCodeImage, @NonNull TextView qrdescription,
      @NonNull TextView qrtitle) {
    this.rootView = rootView;
    this.editSelections = editSelections;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutParent = layoutParent;
    this.nextBtn = nextBtn;
    this.qrCodeImage = qrCodeImage;
    this.qrdescription = qrdescription;
    this.qrtitle = qrtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySccrmQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done by addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySccrmQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sccrm_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySccrmQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If both qrCodeImage and qrtitle are absent, the message names qrCodeImage, since the block
    // exits at the first failed lookup.
    missingId: {
      id = R.id.editSelections;
      TextView editSelections = ViewBindings.findChildViewById(rootView, id);
      if (editSelections == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The lookups search only below rootView, so the root is taken by cast. Placed after three
      // lookups, a root of another class raises ClassCastException only once editSelections and
      // both guidelines have been found.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qrdescription;
      TextView qrdescription = ViewBindings.findChildViewById(rootView, id);
      if (qrdescription == null) {
        break missingId;
      }

      id = R.id.qrtitle;
      TextView qrtitle = ViewBindings.findChildViewById(rootView, id);
      if (qrtitle == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object that layoutParent already holds.
      return new ActivitySccrmQrcodeBinding((ConstraintLayout) rootView, editSelections,
          guidelineEnd, guidelineStart, layoutParent, nextBtn, qrCodeImage, qrdescription, qrtitle);
    }
    // For a missing qrtitle this puts "com.norrevex.genesisapp:id/qrtitle" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
