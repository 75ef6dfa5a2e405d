/*
 * Resolves the views of the activity_submission_details layout into typed fields on a LinearLayout
 * root. These are the banner card and image, the form's title, description and content containers,
 * a payment area, a responses header and a submit button. inflate builds the view tree and passes
 * its root to bind. bind looks up each id in turn and either returns a complete binding or throws
 * NullPointerException naming the first id it could not find. Every public field here is found by
 * id beneath the root; none is the root itself.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * A private constructor plus final fields mean an instance exists only once all eleven lookups in
 * bind have succeeded.
 */
public final class ActivitySubmissionDetailsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; unlike the screens whose root doubles as a field,
   * it is not also a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final LinearLayout formBannerWrapperLayout;

  @NonNull
  public final LinearLayout formContentLayout;

  @NonNull
  public final ScrollView formContentView;

  @NonNull
  public final LinearLayout formContentWrapper;

  @NonNull
  public final TextView formDescription;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final LinearLayout paymentContentLayout;

  @NonNull
  public final TextView responsesHeaderTextView;

  @NonNull
  public final Button submitFormButton;

  private ActivitySubmissionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bannerCardView, @NonNull ImageView bannerImageView,
      @NonNull LinearLayout formBannerWrapperLayout, @NonNull LinearLayout formContentLayout,
      @NonNull ScrollView formContentView, @NonNull LinearLayout formContentWrapper,
      @NonNull TextView formDescription, @NonNull TextView formTitle,
      @NonNull LinearLayout paymentContentLayout, @NonNull TextView responsesHeaderTextView,
      @NonNull Button submitFormButton) {
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.bannerImageView = bannerImageView;
    this.formBannerWrapperLayout = formBannerWrapperLayout;
    this.formContentLayout = formContentLayout;
    this.formContentView = formContentView;
    this.formContentWrapper = formContentWrapper;
    this.formDescription = formDescription;
    this.formTitle = formTitle;
    this.paymentContentLayout = paymentContentLayout;
    this.responsesHeaderTextView = responsesHeaderTextView;
    this.submitFormButton = submitFormButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no container layout params and is not attached.
   */
  @NonNull
  public static ActivitySubmissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false and the view is added by hand, so parent still
   * shapes the root's LayoutParams; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivitySubmissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_submission_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since the constructor call casts it; a different root type
   * throws ClassCastException only after all eleven lookups pass.
   */
  @NonNull
  public static ActivitySubmissionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failed id, skipping the
    // return.
    missingId: {
      id = R.id.bannerCardView;
      // findChildViewById searches beneath the root and yields null when the id is absent; a view
      // with this id but another type throws ClassCastException instead.
      CardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardView == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.formBannerWrapperLayout;
      LinearLayout formBannerWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (formBannerWrapperLayout == null) {
        break missingId;
      }

      id = R.id.formContentLayout;
      LinearLayout formContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (formContentLayout == null) {
        break missingId;
      }

      id = R.id.formContentView;
      ScrollView formContentView = ViewBindings.findChildViewById(rootView, id);
      if (formContentView == null) {
        break missingId;
      }

      id = R.id.formContentWrapper;
      LinearLayout formContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (formContentWrapper == null) {
        break missingId;
      }

      id = R.id.formDescription;
      TextView formDescription = ViewBindings.findChildViewById(rootView, id);
      if (formDescription == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.paymentContentLayout;
      LinearLayout paymentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentContentLayout == null) {
        break missingId;
      }

      id = R.id.responsesHeaderTextView;
      TextView responsesHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (responsesHeaderTextView == null) {
        break missingId;
      }

      id = R.id.submitFormButton;
      Button submitFormButton = ViewBindings.findChildViewById(rootView, id);
      if (submitFormButton == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so all constructor arguments are
      // non-null.
      return new ActivitySubmissionDetailsBinding((LinearLayout) rootView, bannerCardView,
          bannerImageView, formBannerWrapperLayout, formContentLayout, formContentView,
          formContentWrapper, formDescription, formTitle, paymentContentLayout,
          responsesHeaderTextView, submitFormButton);
    }
    // Converts the numeric id into its resource name so the message names the missing view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
