/*
 * Keeps typed references to the views of the activity_sermon_details layout. The path is always
 * inflate, then bind, then the private constructor; bind can also take a root inflated elsewhere.
 * bind checks each required child in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. The finished instance shares the views with the
 * hierarchy: it holds references and copies nothing. Play, pause and share buttons, the header
 * container and the loading views are all required, so a layout variant that leaves any of them
 * out cannot be bound.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivitySermonDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageButton pauseImageButton;

  @NonNull
  public final ImageButton playImageButton;

  /**
   * Holds the same object that getRoot returns. It is filled by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout sermonDetailsCoordinatorLayout;

  @NonNull
  public final RelativeLayout sermonDetailsHeaderContainer;

  @NonNull
  public final ProgressBar sermonDetailsYoutubeLoading;

  /**
   * Typed as plain View, so bind accepts any view class at this id as long as the id is present.
   */
  @NonNull
  public final View sermonDetailsYoutubeLoadingFade;

  @NonNull
  public final ImageButton shareItemImageButton;

  @NonNull
  public final TextView sinceDateTextView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  private ActivitySermonDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionTextView, @NonNull ImageButton pauseImageButton,
      @NonNull ImageButton playImageButton,
      @NonNull CoordinatorLayout sermonDetailsCoordinatorLayout,
      @NonNull RelativeLayout sermonDetailsHeaderContainer,
      @NonNull ProgressBar sermonDetailsYoutubeLoading, @NonNull View sermonDetailsYoutubeLoadingFade,
      @NonNull ImageButton shareItemImageButton, @NonNull TextView sinceDateTextView,
      @NonNull LinearLayout textLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTextView = descriptionTextView;
    this.pauseImageButton = pauseImageButton;
    this.playImageButton = playImageButton;
    this.sermonDetailsCoordinatorLayout = sermonDetailsCoordinatorLayout;
    this.sermonDetailsHeaderContainer = sermonDetailsHeaderContainer;
    this.sermonDetailsYoutubeLoading = sermonDetailsYoutubeLoading;
    this.sermonDetailsYoutubeLoadingFade = sermonDetailsYoutubeLoadingFade;
    this.shareItemImageButton = shareItemImageButton;
    this.sinceDateTextView = sinceDateTextView;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, so it equals
    // sermonDetailsCoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySermonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySermonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself; attaching here would
    // make inflate return parent instead, and the casts in bind would then apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_sermon_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySermonDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out leaves id holding the last id tried, which is exactly the one whose lookup
    // returned null. For example, if sinceDateTextView is absent, every earlier lookup succeeds,
    // id is set to R.id.sinceDateTextView, and the break reports that name.
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.pauseImageButton;
      ImageButton pauseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseImageButton == null) {
        break missingId;
      }

      id = R.id.playImageButton;
      ImageButton playImageButton = ViewBindings.findChildViewById(rootView, id);
      if (playImageButton == null) {
        break missingId;
      }

      // The root is not searched for because findChildViewById skips the view it is given. A root
      // of another class throws ClassCastException at this cast.
      CoordinatorLayout sermonDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.sermonDetailsHeaderContainer;
      RelativeLayout sermonDetailsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sermonDetailsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.sermonDetailsYoutubeLoading;
      ProgressBar sermonDetailsYoutubeLoading = ViewBindings.findChildViewById(rootView, id);
      if (sermonDetailsYoutubeLoading == null) {
        break missingId;
      }

      id = R.id.sermonDetailsYoutubeLoadingFade;
      // Only null is checked here; there is no check on the view's class.
      View sermonDetailsYoutubeLoadingFade = ViewBindings.findChildViewById(rootView, id);
      if (sermonDetailsYoutubeLoadingFade == null) {
        break missingId;
      }

      id = R.id.shareItemImageButton;
      ImageButton shareItemImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareItemImageButton == null) {
        break missingId;
      }

      id = R.id.sinceDateTextView;
      TextView sinceDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (sinceDateTextView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and
      // sermonDetailsCoordinatorLayout end up as the same object.
      return new ActivitySermonDetailsBinding((CoordinatorLayout) rootView, bannerImageView,
          descriptionLayout, descriptionTextView, pauseImageButton, playImageButton,
          sermonDetailsCoordinatorLayout, sermonDetailsHeaderContainer,
          sermonDetailsYoutubeLoading, sermonDetailsYoutubeLoadingFade, shareItemImageButton,
          sinceDateTextView, textLayout, titleTextView);
    }
    // Reached only through a break, so id is always one of the ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
