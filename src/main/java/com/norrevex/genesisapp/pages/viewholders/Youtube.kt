/*
 * Plays a YouTube video page item inline in an embedded player that is only created the first time
 * the thumbnail is tapped. bind resets the card to its thumbnail state. A tap records clickedItem,
 * shows the loading overlay, and either loads the video into the existing player or starts
 * initializePlayer, whose onReady stores the player and loads clickedItem. The PLAYING state swaps
 * the thumbnail for the player and sets the shared playing flag. That flag is passed on when
 * fullscreen opens YoutubeActivity and is read by the lifecycle callback that resumes playback.
 * onAttach and onDetach must be called in pairs, or the callback stays registered with the
 * application.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.pages.PageItemViewHolder
import com.norrevex.genesisapp.pages.YoutubeActivity
import com.norrevex.genesisapp.sermons.YoutubeHelper
import com.norrevex.genesisapp.streaming.StreamingService
import com.norrevex.genesisapp.utils.ActivityCallbacks
import com.norrevex.genesisapp.utils.UrlUtils
import com.norrevex.genesisapp.utils.ViewUtils
import com.norrevex.genesisapp.widgets.ExposedSizeImageView
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.lang.ref.WeakReference
import mb.android.kits.kmm.shared.config.pages.ContentType

class Youtube(itemView: View, activity: Activity) : PageItemViewHolder(itemView) {
  private var player: YouTubePlayer? = null
  private var currentItem: ContentType.Video? = null
  /**
   * Holds the tapped item until the player is ready, so onReady knows what to load; bind clears
   * it, so a player that becomes ready after a rebind loads nothing stale.
   */
  private var clickedItem: ContentType.Video? = null
  private var playing = false

  /**
   * The activity is kept only as an identity hash and a weak reference, so the holder never keeps
   * a finished activity from being collected.
   */
  private val activityId = System.identityHashCode(activity)
  private val playerView: YouTubePlayerView = itemView.findViewById(R.id.pageItemYoutubePlayer)
  private val activityRef = WeakReference(activity)
  private val imageView: ExposedSizeImageView = itemView.findViewById(R.id.pageItemYoutubeImage)
  private val placeholderView: AspectRatioFrameLayout = itemView.findViewById<AspectRatioFrameLayout>(R.id.pageItemYoutubePlaceholder).apply { this.setAspectRatio(16f / 9f) }
  private val playIcon: ImageView = itemView.findViewById(R.id.pageItemYoutubePlayIcon)
  private val loadingFade: View = itemView.findViewById(R.id.pageItemYoutubeLoadingFade)
  /**
   * The spinner is tinted with the light placeholder color.
   */
  private val loadingView: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pageItemYoutubeLoading).apply { this.indeterminateTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.backgroundColorForPlaceholderLight)) }
  private val roundedCorners: RoundedCornerFrameLayout = itemView.findViewById<RoundedCornerFrameLayout>(R.id.pageItemYoutubeRoundedCorner).apply { this.setCornerColor(Config.themeColors.backgroundColor) }

  private val noMarginLayoutParams = FrameLayout.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT)
  private val marginLayoutParams = FrameLayout.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT).also {
    val margin = GenesisAppApplication.getInstance().resources.getDimensionPixelSize(R.dimen.grid2)
    it.setMargins(margin, margin, margin, margin)
  }

  init {
    imageView.setOnClickListener {
      val item = currentItem ?: return@setOnClickListener
      clickedItem = item

      StreamingService.StopStreamService(itemView.context, true)

      playIcon.visibility = View.GONE
      ViewUtils.setVisibility(View.VISIBLE, loadingFade, loadingView)

      // An existing player loads the video at once from position 0; with no URL the id is taken
      // from an empty string.
      player?.loadVideo(UrlUtils.youtubeId(currentItem?.sourceUrl ?: ""), 0f)
      // Without a player, initialization starts here, and onReady later loads clickedItem, which
      // was set above.
      if (player == null) {
        initializePlayer()
      }
    }

    // Entering fullscreen hands the fullscreen view and the player to YoutubeActivity through
    // static weak references, then starts it with the current playing state.
    playerView.addFullscreenListener(object : FullscreenListener {
      override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        YoutubeHelper.addClickToBrowserView(fullscreenView as ViewGroup, UrlUtils.youtubeId(currentItem?.sourceUrl ?: ""))

        YoutubeActivity.youtubeView = WeakReference<View>(fullscreenView)
        YoutubeActivity.player = WeakReference(player)
        activityRef.get()?.let {
          YoutubeActivity.start(it, playing)
        }
      }

      // Leaving fullscreen finishes that activity if it is still alive.
      override fun onExitFullscreen() {
        YoutubeActivity.activityInstance?.get()?.finish()
      }
    })
  }

  private fun initializePlayer() {
    // A value of 1 turns on the player controls and the fullscreen button.
    val options = IFramePlayerOptions.Builder()
      .controls(1)
      .fullscreen(1)
      .build()

    playerView.initialize(object : AbstractYouTubePlayerListener() {
      override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // Only once playback really starts is the player shown and the thumbnail, placeholder,
        // play icon and loading overlay hidden, so the overlay covers the load time.
        if (state === PlayerConstants.PlayerState.PLAYING) {
          playing = true
          playerView.visibility = View.VISIBLE
          ViewUtils.setVisibility(View.GONE, placeholderView, loadingFade, loadingView, imageView, playIcon)

          YoutubeHelper.addClickToBrowserView(playerView, UrlUtils.youtubeId(currentItem?.sourceUrl ?: ""))
        } else if (state === PlayerConstants.PlayerState.PAUSED || state === PlayerConstants.PlayerState.ENDED) {
          playing = false
        }
      }

      override fun onReady(youTubePlayer: YouTubePlayer) {
        player = youTubePlayer
        clickedItem?.apply {
          youTubePlayer.loadVideo(UrlUtils.youtubeId(this.sourceUrl), 0f)
        }
      }
    }, options)
  }

  /**
   * Registers the resume callback with the application while the holder is attached; onDetach
   * removes it.
   */
  override fun onAttach(activity: Activity) = GenesisAppApplication.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks)
  override fun onDetach(activity: Activity) = GenesisAppApplication.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)

  fun bind(item: ContentType.Video) {
    // A rebind with an equal item keeps the current playback and views as they are.
    if (currentItem == item) return

    currentItem = item
    clickedItem = null
    // Any old playback is paused and its flag cleared before the card goes back to the thumbnail
    // state.
    player?.pause()
    playing = false

    ViewUtils.setVisibility(View.VISIBLE, placeholderView, playIcon, imageView)
    ViewUtils.setVisibility(View.GONE, loadingView, loadingFade)
    // INVISIBLE rather than GONE keeps the player view laid out while it is hidden behind the
    // thumbnail.
    playerView.visibility = View.INVISIBLE

    roundedCorners.layoutParams = if (item.isFullWidth) noMarginLayoutParams else marginLayoutParams
    roundedCorners.isEnabled = !item.isFullWidth

    picasso.cancelRequest(picassoTarget)
    placeholderView.visibility = View.VISIBLE
    if (item.thumbnailImage.isNotEmpty()) {
      picasso.load(item.thumbnailImage).into(picassoTarget)
    }
  }

  private fun idFromUrl(url: String) = url.substring(url.lastIndexOf('/') + 1)

  // Resumes playback when the owning activity comes back to the foreground
  private val lifecycleCallbacks = object : ActivityCallbacks() {
    override fun onActivityResumed(activity: Activity) {
      if (playing && activityId == System.identityHashCode(activity)) {
        player?.play()
      }
    }
  }

  /**
   * Held in a field for the same reason as in the other holder: Picasso holds targets weakly, and
   * a failed load leaves the placeholder showing.
   */
  private val picassoTarget = object : Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
      imageView.setImageBitmap(bitmap)
      placeholderView.visibility = View.GONE
    }
    override fun onBitmapFailed(errorDrawable: Drawable?) {}
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
  }
}
