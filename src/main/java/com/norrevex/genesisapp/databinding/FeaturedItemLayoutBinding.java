/*
 * Binds the featured_item_layout card: a LinearLayout root holding a banner CardView and image
 * inside a wrapper, play and pause ImageButtons, a loading ProgressBar with a fade view, a text
 * column with title, date and item-type texts, and a share view. The inflate overloads create the
 * tree and pass its root to bind. bind looks up each of the twelve children in field order, uses
 * the root itself for featuredItemLayout, and builds the holder through the private constructor.
 * The first child it cannot find aborts binding with a NullPointerException naming that id, so a
 * holder is only ever returned with all fields set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FeaturedItemLayoutBinding implements ViewBinding {
    /**
     * Backs getRoot and is the same object as featuredItemLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView bannerCardView;

    @NonNull
    public final ImageView bannerImageView;

    @NonNull
    public final TextView dateTextView;

    /**
     * Not a child: bind fills it with the root itself, so it and getRoot are the same view.
     */
    @NonNull
    public final LinearLayout featuredItemLayout;

    @NonNull
    public final ProgressBar featuredSermonYoutubeLoading;

    /**
     * Typed as plain View, so any view type under featuredSermonYoutubeLoadingFade binds. The
     * narrower fields require the matching class, or bind throws ClassCastException.
     */
    @NonNull
    public final View featuredSermonYoutubeLoadingFade;

    @NonNull
    public final RelativeLayout itemBannerWrapper;

    @NonNull
    public final TextView itemTypeTextView;

    @NonNull
    public final ImageButton pauseImageButton;

    @NonNull
    public final ImageButton playImageButton;

    /**
     * Declared as TextView, so bind requires the view under shareItemImageButton to be a TextView
     * or a subclass of it.
     */
    @NonNull
    public final TextView shareItemImageButton;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private. bind's single call must pass views in this parameter order, with rootView supplied
     * twice, for rootView and featuredItemLayout.
     */
    private FeaturedItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CardView bannerCardView, @NonNull ImageView bannerImageView,
            @NonNull TextView dateTextView, @NonNull LinearLayout featuredItemLayout,
            @NonNull ProgressBar featuredSermonYoutubeLoading,
            @NonNull View featuredSermonYoutubeLoadingFade,
            @NonNull RelativeLayout itemBannerWrapper, @NonNull TextView itemTypeTextView,
            @NonNull ImageButton pauseImageButton, @NonNull ImageButton playImageButton,
            @NonNull TextView shareItemImageButton, @NonNull LinearLayout textLayout,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.bannerCardView = bannerCardView;
        this.bannerImageView = bannerImageView;
        this.dateTextView = dateTextView;
        this.featuredItemLayout = featuredItemLayout;
        this.featuredSermonYoutubeLoading = featuredSermonYoutubeLoading;
        this.featuredSermonYoutubeLoadingFade = featuredSermonYoutubeLoadingFade;
        this.itemBannerWrapper = itemBannerWrapper;
        this.itemTypeTextView = itemTypeTextView;
        this.pauseImageButton = pauseImageButton;
        this.playImageButton = playImageButton;
        this.shareItemImageButton = shareItemImageButton;
        this.textLayout = textLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeaturedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeaturedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the card's root. Adding it to parent is
        // handled by the check below.
        View root = inflater.inflate(R.layout.featured_item_layout, parent, false);
        // parent must be non-null when attachToParent is true. Otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeaturedItemLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each failed lookup breaks out with id set to the view it searched for. Lookups after it
        // never run, so only that one id is reported.
        missingId: {
            id = R.id.bannerCardView;
            CardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
            if (bannerCardView == null) {
                break missingId;
            }

            id = R.id.bannerImageView;
            ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            // findChildViewById does not match the view it is called on, and the root carries this
            // id, so it comes from a cast. id is not reassigned here, so the next failure still
            // reports its own id.
            LinearLayout featuredItemLayout = (LinearLayout) rootView;

            id = R.id.featuredSermonYoutubeLoading;
            ProgressBar featuredSermonYoutubeLoading = ViewBindings.findChildViewById(rootView, id);
            if (featuredSermonYoutubeLoading == null) {
                break missingId;
            }

            id = R.id.featuredSermonYoutubeLoadingFade;
            View featuredSermonYoutubeLoadingFade = ViewBindings.findChildViewById(rootView, id);
            if (featuredSermonYoutubeLoadingFade == null) {
                break missingId;
            }

            id = R.id.itemBannerWrapper;
            RelativeLayout itemBannerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (itemBannerWrapper == null) {
                break missingId;
            }

            id = R.id.itemTypeTextView;
            TextView itemTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemTypeTextView == null) {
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

            id = R.id.shareItemImageButton;
            TextView shareItemImageButton = ViewBindings.findChildViewById(rootView, id);
            if (shareItemImageButton == null) {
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

            // Reached only when all twelve lookups have succeeded.
            return new FeaturedItemLayoutBinding((LinearLayout) rootView, bannerCardView,
                    bannerImageView, dateTextView, featuredItemLayout, featuredSermonYoutubeLoading,
                    featuredSermonYoutubeLoadingFade, itemBannerWrapper, itemTypeTextView,
                    pauseImageButton, playImageButton, shareItemImageButton, textLayout,
                    titleTextView);
        }
        // Turns the numeric id into a readable name, e.g. "Missing required view with ID:
        // <package>:id/titleTextView" when the title is the first view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
