/*
 * Reads the title and media URL from the launching intent's extras, attaches a MediaController to
 * the VideoView and starts playback as soon as the screen is created.
 */
package com.norrevex.genesisapp.shared;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import com.norrevex.genesisapp.databinding.ActivityPlayVideoBinding;
import com.norrevex.genesisapp.helpers.Constants;

/**
 * Plays a video from its URL full width under a toolbar with its title.
 */
public class PlayVideoActivity extends GenesisBaseActivity {

    private ActivityPlayVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbarWithTitle(getIntent().getStringExtra(Constants.argTitle), true);

        MediaController mediaController = new MediaController(this);
        // Anchoring the controller to the video view shows the playback controls over the video.
        mediaController.setAnchorView(binding.videoViewItem);
        binding.videoViewItem.setMediaController(mediaController);
        binding.videoViewItem.setVideoURI(Uri.parse(getIntent().getStringExtra(Constants.argMediaItemURL)));
        binding.videoViewItem.start();
    }
}
