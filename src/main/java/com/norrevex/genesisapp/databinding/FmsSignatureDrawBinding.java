/*
 * Inflates or wraps the signature drawing layout and hands out its close, reset and save image
 * views, the SignaturePad drawing surface and an underline view. Inflation goes through bind,
 * which looks up five child ids in a fixed order and fails on the first one absent. The root
 * ConstraintLayout is exposed twice, through getRoot and as signatureDrawLayout, and the binding
 * holds no state beyond these references.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.norrevex.genesisapp.R;

public final class FmsSignatureDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView resetButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ConstraintLayout signatureDrawLayout;

  /**
   * The lookup is typed by its assignment, so a view with this id that is not a SignaturePad fails
   * with a ClassCastException rather than producing a null.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final View signatureUnderline;

  private FmsSignatureDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView resetButton,
      @NonNull ImageView saveButton, @NonNull ConstraintLayout signatureDrawLayout,
      @NonNull SignaturePad signaturePad, @NonNull View signatureUnderline) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.signatureDrawLayout = signatureDrawLayout;
    this.signaturePad = signaturePad;
    this.signatureUnderline = signatureUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSignatureDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true with a null parent, the call fails at addView, so a parent must be
   * passed whenever attaching.
   */
  @NonNull
  public static FmsSignatureDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_signature_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSignatureDrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss: if both closeButton and
      // saveButton are absent, the exception names only closeButton.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.resetButton;
      ImageView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout passes the first
      // three checks before failing with a ClassCastException.
      ConstraintLayout signatureDrawLayout = (ConstraintLayout) rootView;

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signatureUnderline;
      View signatureUnderline = ViewBindings.findChildViewById(rootView, id);
      if (signatureUnderline == null) {
        break missingId;
      }

      return new FmsSignatureDrawBinding((ConstraintLayout) rootView, closeButton, resetButton,
          saveButton, signatureDrawLayout, signaturePad, signatureUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
