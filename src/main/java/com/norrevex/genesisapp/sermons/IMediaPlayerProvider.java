package com.norrevex.genesisapp.sermons;

import android.view.View;
import android.widget.ImageButton;

import com.norrevex.genesisapp.models.IMediaObject;

/**
 * Implemented by the host of the sermon list, so the list adapter can query playback state and
 * hand the play, pause and share buttons of a media item to the host for wiring.
 */
public interface IMediaPlayerProvider {
    boolean isPlaying();
    void setPlayButtonClickListener(ImageButton pause, ImageButton faBplay, IMediaObject mediaItem);
    void setPauseButtonClickListener(ImageButton pause, ImageButton play);
    void setShareButtonClickListener(View shareButton, IMediaObject mediaItem);
}
