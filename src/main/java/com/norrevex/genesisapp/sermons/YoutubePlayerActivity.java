package com.norrevex.genesisapp.sermons;

import android.os.Bundle;

import com.norrevex.genesisapp.databinding.ActivityYoutubeBinding;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;

import java.util.Collections;

/**
 * Plays the YouTube video whose id the intent carries (youtubeUrlComponentParam), starting at
 * once, in the player area of its layout.
 */
public class YoutubePlayerActivity extends GenesisBaseActivity {

    private YoutubeHelper youtubeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityYoutubeBinding binding = ActivityYoutubeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing title extra gives a null title.
        setTitle(getIntent().getStringExtra(Constants.titleParam));

        // The saved bundle lets the helper restore its player after recreation.
        youtubeHelper = new YoutubeHelper(getIntent().getStringExtra(Constants.youtubeUrlComponentParam), savedInstanceState);
        youtubeHelper.initYoutube(binding.getRoot(), binding.player, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        // A restored player keeps its own state; a new one starts the video.
        if (savedInstanceState == null) {
            youtubeHelper.handleClick();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This bundle comes back to the helper through onCreate when the activity is recreated.
        youtubeHelper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The helper is released before the activity's own teardown runs.
        youtubeHelper.onDestroy();
        super.onDestroy();
    }
}
