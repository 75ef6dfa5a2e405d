/*
 * Binds the fragment_form_details layout, rooted in a SwipeRefreshLayout, into fields for its
 * banner, content containers, texts and buttons. The inflate overloads create the view tree and
 * pass the root to bind. bind looks up each required descendant by id in a fixed order and stops
 * at the first one missing, reporting it by resource name. The refresh layout is the root itself
 * and is taken by cast, and every field is assigned once in the constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FragmentFormDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each field refers to the view object found inside the inflated tree, so changes made through a
   * field act on the displayed view directly.
   */
  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final LinearLayout elementsWrapper;

  @NonNull
  public final LinearLayout formBannerWrapperLayout;

  @NonNull
  public final LinearLayout formContentLayout;

  @NonNull
  public final ScrollView formContentView;

  @NonNull
  public final LinearLayout formContentWrapper;

  @NonNull
  public final AppCompatImageView givingArrows;

  @NonNull
  public final TextView leaveAppDescriptionPart1;

  @NonNull
  public final TextView leaveAppDescriptionPart2;

  @NonNull
  public final TextView noItemsTextView;

  @NonNull
  public final AppCompatButton openForm;

  @NonNull
  public final LinearLayout paymentContentLayout;

  @NonNull
  public final Button submitFormButton;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout unknownElementsView;

  private FragmentFormDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView bannerCardView, @NonNull ImageView bannerImageView,
      @NonNull LinearLayout elementsWrapper, @NonNull LinearLayout formBannerWrapperLayout,
      @NonNull LinearLayout formContentLayout, @NonNull ScrollView formContentView,
      @NonNull LinearLayout formContentWrapper, @NonNull AppCompatImageView givingArrows,
      @NonNull TextView leaveAppDescriptionPart1, @NonNull TextView leaveAppDescriptionPart2,
      @NonNull TextView noItemsTextView, @NonNull AppCompatButton openForm,
      @NonNull LinearLayout paymentContentLayout, @NonNull Button submitFormButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout unknownElementsView) {
    // Only bind calls this constructor, after every lookup has succeeded, so no argument reaches
    // here as null.
    this.rootView = rootView;
    this.bannerCardView = bannerCardView;
    this.bannerImageView = bannerImageView;
    this.elementsWrapper = elementsWrapper;
    this.formBannerWrapperLayout = formBannerWrapperLayout;
    this.formContentLayout = formContentLayout;
    this.formContentView = formContentView;
    this.formContentWrapper = formContentWrapper;
    this.givingArrows = givingArrows;
    this.leaveAppDescriptionPart1 = leaveAppDescriptionPart1;
    this.leaveAppDescriptionPart2 = leaveAppDescriptionPart2;
    this.noItemsTextView = noItemsTextView;
    this.openForm = openForm;
    this.paymentContentLayout = paymentContentLayout;
    this.submitFormButton = submitFormButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.unknownElementsView = unknownElementsView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the stored root, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container: the root is inflated without a parent
    // and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off so that bind gets the new root, then adds it to parent
    // only when asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_form_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerCardView;
      // Lookups search beneath rootView and return null when no view has the id; each null check
      // turns that into a break.
      CardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardView == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.elementsWrapper;
      LinearLayout elementsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (elementsWrapper == null) {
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

      // The resource id uses the entry giving_arrows while the field is givingArrows, so renaming
      // the id in the layout also requires changing this line.
      id = R.id.giving_arrows;
      AppCompatImageView givingArrows = ViewBindings.findChildViewById(rootView, id);
      if (givingArrows == null) {
        break missingId;
      }

      id = R.id.leaveAppDescriptionPart1;
      TextView leaveAppDescriptionPart1 = ViewBindings.findChildViewById(rootView, id);
      if (leaveAppDescriptionPart1 == null) {
        break missingId;
      }

      id = R.id.leaveAppDescriptionPart2;
      TextView leaveAppDescriptionPart2 = ViewBindings.findChildViewById(rootView, id);
      if (leaveAppDescriptionPart2 == null) {
        break missingId;
      }

      id = R.id.noItemsTextView;
      TextView noItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsTextView == null) {
        break missingId;
      }

      id = R.id.openForm;
      // openForm is an AppCompatButton while submitFormButton is a plain Button. Each lookup is
      // cast to its declared type on assignment, so a view of another class in the layout fails
      // with ClassCastException at that line.
      AppCompatButton openForm = ViewBindings.findChildViewById(rootView, id);
      if (openForm == null) {
        break missingId;
      }

      id = R.id.paymentContentLayout;
      LinearLayout paymentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentContentLayout == null) {
        break missingId;
      }

      id = R.id.submitFormButton;
      Button submitFormButton = ViewBindings.findChildViewById(rootView, id);
      if (submitFormButton == null) {
        break missingId;
      }

      // The cast sits between submitFormButton and unknownElementsView. If every earlier view is
      // present but the root is not a SwipeRefreshLayout, the ClassCastException comes first, and
      // a missing unknownElementsView is never reported.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.unknownElementsView;
      LinearLayout unknownElementsView = ViewBindings.findChildViewById(rootView, id);
      if (unknownElementsView == null) {
        break missingId;
      }

      return new FragmentFormDetailsBinding((SwipeRefreshLayout) rootView, bannerCardView,
          bannerImageView, elementsWrapper, formBannerWrapperLayout, formContentLayout,
          formContentView, formContentWrapper, givingArrows, leaveAppDescriptionPart1,
          leaveAppDescriptionPart2, noItemsTextView, openForm, paymentContentLayout,
          submitFormButton, swipeRefreshLayout, unknownElementsView);
    }
    // For example, if only leaveAppDescriptionPart2 is missing, id still holds its value, and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
