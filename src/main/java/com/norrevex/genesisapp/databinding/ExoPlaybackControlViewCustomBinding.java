/*
 * Binds the exo_playback_control_view_custom layout: a LinearLayout root holding play, pause,
 * rewind, fast-forward and repeat ImageButtons, position and duration TextViews, and a
 * DefaultTimeBar. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves the eight child ids in order, takes the root itself as the container field, and calls
 * the private constructor. If any child is absent, it throws with that child's resource name and
 * no holder exists. Callers then reach the controls through the public final fields.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.norrevex.genesisapp.R;

public final class ExoPlaybackControlViewCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoFfwd;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final TextView exoPosition;

    /**
     * Typed as the ExoPlayer UI DefaultTimeBar. The view at exo_progress must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final DefaultTimeBar exoProgress;

    @NonNull
    public final ImageButton exoRepeatToggle;

    @NonNull
    public final ImageButton exoRew;

    /**
     * Holds the same LinearLayout as rootView, so getRoot and this field are interchangeable.
     */
    @NonNull
    public final LinearLayout ministryonePlaybackControlContainer;

    /**
     * Private. Parameter order here must match the argument order in bind's single call.
     */
    private ExoPlaybackControlViewCustomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd,
            @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
            @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
            @NonNull ImageButton exoRepeatToggle, @NonNull ImageButton exoRew,
            @NonNull LinearLayout ministryonePlaybackControlContainer) {
        this.rootView = rootView;
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.exoRepeatToggle = exoRepeatToggle;
        this.exoRew = exoRew;
        this.ministryonePlaybackControlContainer = ministryonePlaybackControlContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlaybackControlViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent. The caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlaybackControlViewCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root rather than parent. When
        // asked, the addView below attaches it, and bind still receives the layout's own root.
        View root = inflater.inflate(R.layout.exo_playback_control_view_custom, parent, false);
        // Relies on parent being non-null whenever attachToParent is true. Otherwise addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoPlaybackControlViewCustomBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each lookup assigns id before searching, so whichever lookup fails leaves its own id for
        // the message after the block.
        missingId: {
            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_ffwd;
            ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.exo_repeat_toggle;
            ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
            if (exoRepeatToggle == null) {
                break missingId;
            }

            id = R.id.exo_rew;
            ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
            if (exoRew == null) {
                break missingId;
            }

            // The root carries this id, and findChildViewById skips the view it is called on, so
            // the root is taken by cast instead of a lookup.
            LinearLayout ministryonePlaybackControlContainer = (LinearLayout) rootView;

            return new ExoPlaybackControlViewCustomBinding((LinearLayout) rootView, exoDuration,
                    exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRepeatToggle, exoRew,
                    ministryonePlaybackControlContainer);
        }
        // For example, a layout without exo_rew gets past the first seven lookups and ends here
        // with "Missing required view with ID: <package>:id/exo_rew".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
