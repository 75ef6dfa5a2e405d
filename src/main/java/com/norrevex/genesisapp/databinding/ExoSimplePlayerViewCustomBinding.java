/*
 * Binds the exo_simple_player_view_custom layout, whose views are inflated straight into a
 * caller-supplied ViewGroup rather than under a root of their own. inflate adds the layout's views
 * to the parent and then calls bind on that parent. bind finds a content frame, a controller
 * placeholder, album art, a close button, a ConstraintLayout and a title by id, and stores the
 * parent as the root. A missing id ends in a NullPointerException naming it.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.norrevex.genesisapp.R;

public final class ExoSimplePlayerViewCustomBinding implements ViewBinding {
    /**
     * Typed as plain View because it holds whatever was passed to bind, which after inflate is the
     * caller's parent, not a view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AspectRatioFrameLayout exoContentFrame;

    @NonNull
    public final View exoControllerPlaceholder;

    @NonNull
    public final ImageView ministryoneAlbumArt;

    @NonNull
    public final ImageButton ministryoneClose;

    @NonNull
    public final ConstraintLayout ministryoneExoPlayerView;

    @NonNull
    public final TextView ministryoneTitle;

    /**
     * Private, so instances come only from bind after all six lookups have succeeded.
     */
    private ExoSimplePlayerViewCustomBinding(@NonNull View rootView,
            @NonNull AspectRatioFrameLayout exoContentFrame,
            @NonNull View exoControllerPlaceholder, @NonNull ImageView ministryoneAlbumArt,
            @NonNull ImageButton ministryoneClose,
            @NonNull ConstraintLayout ministryoneExoPlayerView,
            @NonNull TextView ministryoneTitle) {
        this.rootView = rootView;
        this.exoContentFrame = exoContentFrame;
        this.exoControllerPlaceholder = exoControllerPlaceholder;
        this.ministryoneAlbumArt = ministryoneAlbumArt;
        this.ministryoneClose = ministryoneClose;
        this.ministryoneExoPlayerView = ministryoneExoPlayerView;
        this.ministryoneTitle = ministryoneTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoSimplePlayerViewCustomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
        // "parent" before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. Its return value, which
        // is parent, is not needed.
        inflater.inflate(R.layout.exo_simple_player_view_custom, parent);
        // Binding parent means every lookup covers all of parent's descendants, not only the views
        // just inflated.
        return bind(parent);
    }

    @NonNull
    public static ExoSimplePlayerViewCustomBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // The block is left only by a break after a failed lookup or by the return at its end.
        missingId: {
            id = R.id.exo_content_frame;
            AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
            if (exoContentFrame == null) {
                break missingId;
            }

            id = R.id.exo_controller_placeholder;
            View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoControllerPlaceholder == null) {
                break missingId;
            }

            id = R.id.ministryone_album_art;
            ImageView ministryoneAlbumArt = ViewBindings.findChildViewById(rootView, id);
            if (ministryoneAlbumArt == null) {
                break missingId;
            }

            id = R.id.ministryone_close;
            ImageButton ministryoneClose = ViewBindings.findChildViewById(rootView, id);
            if (ministryoneClose == null) {
                break missingId;
            }

            id = R.id.ministryone_exo_player_view;
            // Found by lookup like the others, because, unlike the root in the LinearLayout
            // bindings, this ConstraintLayout sits below rootView.
            ConstraintLayout ministryoneExoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (ministryoneExoPlayerView == null) {
                break missingId;
            }

            id = R.id.ministryone_title;
            TextView ministryoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (ministryoneTitle == null) {
                break missingId;
            }

            // rootView goes in unchanged, so getRoot returns the parent passed to inflate.
            return new ExoSimplePlayerViewCustomBinding(rootView, exoContentFrame,
                    exoControllerPlaceholder, ministryoneAlbumArt, ministryoneClose,
                    ministryoneExoPlayerView, ministryoneTitle);
        }
        // Resolved only on failure, e.g. "Missing required view with ID:
        // <package>:id/ministryone_title" when the title is the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
