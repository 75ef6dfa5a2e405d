package com.norrevex.genesisapp.media;

import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;

/**
 * The one audio item the player plays: its media id, title, description (the artist line), the
 * audio URI and the artwork URI.
 */
public class ExoPlayerAudioItem {
    private String mediaId;
    private String title;
    private String description;
    private Uri uri;
    private Uri bitmapResource;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getBitmapResource() {
        return bitmapResource;
    }

    public void setBitmapResource(Uri bitmapResource) {
        this.bitmapResource = bitmapResource;
    }

    /**
     * The item as the media session describes it.
     */
    public static MediaDescriptionCompat getMediaDescription(ExoPlayerAudioItem item) {
        // Built fresh on each call from the current fields; mediaId has no getter, so this is the
        // only way it leaves the item. Null fields stay unset in the description.
        return new MediaDescriptionCompat.Builder()
                .setMediaId(item.mediaId)
                .setTitle(item.title)
                .setDescription(item.description)
                .setMediaUri(item.uri)
                .setIconUri(item.bitmapResource)
                .build();
    }
}
