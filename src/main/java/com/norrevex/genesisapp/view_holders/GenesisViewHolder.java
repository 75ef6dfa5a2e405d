/*
 * Base holder for media cards: it looks up the card's optional views by ID, paints them from the
 * theme colors, and loads a banner image that may arrive later. Subclasses call setupCardWithImage
 * or setupCardWithoutImage while binding. Those calls set featuredSermon, which the asynchronous
 * Picasso callback reads afterward to choose the image size. The audio-only switch, when the
 * layout has one, starts out matching the shared Stream audio-only flag.
 */
package com.norrevex.genesisapp.view_holders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.utils.DisplayUtilsKt;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class GenesisViewHolder extends RecyclerView.ViewHolder {

    public final View mContainer;
    protected final ImageView mImageView;
    protected final TextView mDateTextView;
    protected final TextView mTitleTextView;
    protected final TextView mTypeTextView;
    public View mShareImageButton;
    public ImageButton mPlayFAB;
    public ImageButton mPauseFAB;
    public PlayerView playerView;
    public SwitchCompat audioSwitch;
    public TextView liveTextView;
    public TextView switchTextView;
    public ImageButton unmuteAudio;
    public ImageButton muteAudio;

    /**
     * Written by both setup methods before any load starts, because onBitmapLoaded runs later and
     * reads it to pick the target size.
     */
    private boolean featuredSermon = false;

    // Target must be strongly referenced to prevent Picasso onBitmapLoaded from
    // getting GCed and not getting called
    private final Target picassoTarget = new Target() {
        // Portrait bitmaps are scaled to a square; landscape and square bitmaps are shown
        // unchanged. For example, a 600x900 bitmap on a featured card on a 1080-pixel-wide screen
        // becomes 1080x1080. On a row card it is sized to whatever DisplayUtilsKt.toPx returns for
        // 112.
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Portrait images are scaled into a square
            if (bitmap.getHeight() > bitmap.getWidth()) {
                int desiredHeightOrWidth;
                if (featuredSermon) {
                    desiredHeightOrWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                } else {
                    desiredHeightOrWidth = DisplayUtilsKt.toPx(112);
                }
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, desiredHeightOrWidth, desiredHeightOrWidth, true);
                mImageView.setImageBitmap(scaledBitmap);
            } else {
                mImageView.setImageBitmap(bitmap);
            }
        }

        // A failed load changes nothing here, so the image view keeps whatever it showed before.
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Layouts differ between subclasses, so any view missing from the inflated layout is left
     * null. Only the title, date and audio switch are null-checked here before use.
     */
    public GenesisViewHolder(View view, ThemeColors appearance) {
        super(view);
        mContainer = view;
        mContainer.setBackgroundColor(appearance.getBackgroundColor());
        mTitleTextView = view.findViewById(R.id.titleTextView);
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(appearance.getPrimaryTextColor());
        }
        mDateTextView = view.findViewById(R.id.dateTextView);
        if (mDateTextView != null) {
            mDateTextView.setTextColor(appearance.getSecondaryTextColor());
        }
        mImageView = view.findViewById(R.id.bannerImageView);
        mTypeTextView = view.findViewById(R.id.itemTypeTextView);
        mShareImageButton = view.findViewById(R.id.shareItemImageButton);
        mPlayFAB = view.findViewById(R.id.playImageButton);
        mPauseFAB = view.findViewById(R.id.pauseImageButton);
        playerView = view.findViewById(R.id.player);
        audioSwitch = view.findViewById(R.id.audio_switch);
        switchTextView = view.findViewById(R.id.switch_text);
        unmuteAudio = view.findViewById(R.id.mute_icon);
        muteAudio = view.findViewById(R.id.volume_icon);
        if (audioSwitch != null) {
            // The switch reflects the process-wide Stream state, not anything stored per item.
            audioSwitch.setChecked(Stream.INSTANCE.getAudioOnly());
            audioSwitch.setTrackDrawable(Config.INSTANCE.getThemeDrawables().getSwitchDrawable());
            audioSwitch.setThumbDrawable(ContextCompat.getDrawable(audioSwitch.getContext(), R.drawable.switch_thumb));
            // The label is looked up only when the switch exists, and is expected to be present
            // with it.
            TextView audioSwitchText = view.findViewById(R.id.audio_switch_label);
            audioSwitchText.setTextColor(appearance.getPrimaryTextColor());
        }
    }

    /**
     * FIT_CENTER is set before the load starts. The bitmap then reaches the image view through
     * picassoTarget rather than being set directly.
     */
    protected void setupCardWithImage(String imageUrl, Context context, boolean isFeaturedSermon) {
        featuredSermon = isFeaturedSermon;
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.with(context)
                .load(imageUrl)
                .into(picassoTarget);
    }

    /**
     * Featured cards keep the image area visible with a placeholder. Row cards use GONE, which
     * removes the image from the layout so it takes no space.
     */
    protected void setupCardWithoutImage(boolean isFeatured) {
        featuredSermon = isFeatured;
        if (isFeatured) {
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageResource(R.drawable.placeholder);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }
}
