package com.norrevex.genesisapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.norrevex.genesisapp.helpers.Constants
import com.norrevex.genesisapp.media.PlayerActivity
import com.norrevex.genesisapp.sermons.SermonDetailsActivity
import com.norrevex.genesisapp.sermons.WebViewVideoActivity
import com.norrevex.genesisapp.shared.PlayVideoActivity
import com.norrevex.genesisapp.streaming.Stream
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * J10-J12 from the seed church's home screen: the Discover page, the sermons list and a sermon's
 * details, and the live badge when the stream goes live.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PagesMediaStreamingTest {

    /**
     * These ids must match the seed. The media path checked below and the media.json edit both use
     * them.
     */
    private val project = "5d2f8a14-6c3e-4b71-9e08-3a7c1f4b2d95"
    private val version = "b81e4c07-2d9a-4f63-8c15-7e0a9d3f6b22"

    @Before
    fun startServer() {
        StubServer.start()
        // Both the seed and the app's statics are set back before each test, so no test depends on
        // the one before it.
        serveSeed()
        freshProcessState()
    }

    /**
     * An edited seed does not outlive its test.
     */
    @After
    fun resetServer() = serveSeed()

    @Test
    fun discoverShowsTheSeedPageItemsInOrder() {
        AppDriver("j10-discover").use { app ->
            tapText(launchToHome(app), "Discover")
            val page = app.runUntil({ shownTexts(it).contains("Grace That Holds") }, 30_000)
            val top = shownTexts(page)
            // The link stands below the banner's image: the page is scrolled down to it.
            val list = page.findViewById<RecyclerView>(R.id.pageRecyclerView)
            // Scrolls to the last item so the rows below the first screen are laid out.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            app.runUntil({ shownTexts(it).contains("Plan your visit") }, 30_000)

            // The page's two sections: the latest sermon (no seed form is in the events category),
            // then the welcome banner, text and link.
            val items = listOf("Featured", "Latest sermon", "Grace That Holds", "Welcome", "Welcome home",
                "Sunday Services", "9:00 and 11:00 am", "Join us in person or online every Sunday.", "Plan your visit")
            // Texts seen both before and after the scroll count once. Order is order of first
            // sight, and texts outside items are ignored.
            assertEquals(items, (top + shownTexts(page)).distinct().filter { it in items })
            assertTrue(StubServer.requests().any { it.method() == "GET" && it.path() == "v2/projects/$project/versions/$version/media" })
        }
    }

    /** The welcome banner draws the seed's banner image (images/banner.jpg, one colour) that the stand-in serves. */
    @Test
    fun theWelcomeBannerDrawsTheSeedsImage() {
        AppDriver("j10-banner").use { app ->
            tapText(launchToHome(app), "Discover")
            val pixel = centreOfImage(app, R.id.pageItemBannerImage)
            // Each channel may be off by up to 7, since JPEG coding shifts values. For red, 0x1E
            // (30) allows 23 to 37.
            assertTrue(Integer.toHexString(pixel), abs(Color.red(pixel) - 0x1E) < 8 && abs(Color.green(pixel) - 0x5A) < 8
                && abs(Color.blue(pixel) - 0xA8) < 8)
            assertTrue(StubServer.requests().any { it.method() == "GET" && it.path() == "images/banner.jpg" })
        }
    }

    /** A YouTube item plays in the page: a tap starts its player and shows it loading. */
    @Test
    fun tappingAYoutubeItemStartsItsPlayer() {
        serveSeedWith("config.json") {
            // The thumbnail becomes an android.resource URI, so it loads from the app's own
            // drawables.
            it.replace("https://livestream.example/media/welcome.mp4", "https://www.youtube.com/embed/welcome2026")
                .replace("https://platform.gracechurch.example/images/welcome.jpg", "android.resource://com.norrevex.genesisapp/drawable/code_background")
        }
        AppDriver("j10-youtube").use { app ->
            tapText(launchToHome(app), "Discover")
            val list = app.runUntil({ shownTexts(it).contains("Grace That Holds") }, 30_000).findViewById<RecyclerView>(R.id.pageRecyclerView)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            // Picasso hands its thumbnails over after a short delay on its own clock.
            val page = app.runUntil({
                // Each check moves the looper's clock on 250 ms, so Picasso's delayed hand-over
                // runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                (it.findViewById<View>(R.id.pageItemYoutubeImage)?.height ?: 0) > 0
            }, 30_000)

            AppDriver.tap(page.findViewById(R.id.pageItemYoutubeImage))
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.pageItemYoutubeLoading).visibility)
            assertEquals(View.GONE, page.findViewById<View>(R.id.pageItemYoutubePlayIcon).visibility)
        }
    }

    /**
     * The page's mp4 and Vimeo items: a tap opens each in its player. The Vimeo item, given no
     * thumbnail, shows its placeholder after scrolling, not the thumbnail its row last held.
     */
    @Test
    fun tappingAPagesVideosOpensTheirPlayers() {
        // The Vimeo item has no thumbnail.
        serveSeedWith("config.json") { it.replace("https://platform.gracechurch.example/images/our-story.jpg", "") }
        AppDriver("j10-videos").use { app ->
            tapText(launchToHome(app), "Discover")
            val page = app.runUntil({ shownTexts(it).contains("Grace That Holds") }, 30_000)
            AppDriver.render(page.window.decorView, "j10-videos-page-top")
            val list = page.findViewById<RecyclerView>(R.id.pageRecyclerView)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idle()
            AppDriver.render(page.window.decorView, "j10-videos-page")

            // Laid-out rows with a video placeholder, from top to bottom: the mp4 row, then the
            // Vimeo row.
            val videos = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.pageItemVideoPlaceholder) != null }
            val started = videos.map {
                AppDriver.tap(it)
                // Reading takes the intent off Robolectric's queue, so each tap's intent is read
                // right after the tap. It is null if the tap started nothing.
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            }
            assertEquals(listOf(PlayVideoActivity::class.java.name, WebViewVideoActivity::class.java.name), started.map { it.component!!.className })
            assertEquals(listOf("https://livestream.example/media/welcome.mp4", "https://vimeo.com/510203040"),
                started.map { it.getStringExtra(Constants.argMediaItemURL) })

            // Once the mp4's thumbnail shows, the page is swiped up and sent to its end again; with
            // no rows kept aside by position, the Vimeo item comes back in the mp4's old row.
            app.runUntil({
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                videos[0].findViewById<ImageView>(R.id.pageItemVideoImage).drawable != null
            }, 30_000)
            list.setItemViewCacheSize(0)
            while (list.canScrollVertically(-1)) {
                // Half the list's height per step, idling between steps, until the top is reached.
                list.scrollBy(0, -list.height / 2)
                shadowOf(Looper.getMainLooper()).idle()
            }
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idle()
            AppDriver.render(page.window.decorView, "j10-videos-scrolled")
            val vimeo = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
                .findViewById<View>(R.id.pageItemVideoRoundedCorner)
            // Samples a quarter in from the corner, away from the rounded edge. A 200x120 view is
            // sampled at (50, 30).
            val drawn = Bitmap.createBitmap(vimeo.width, vimeo.height, Bitmap.Config.ARGB_8888).also { vimeo.draw(Canvas(it)) }
            assertEquals(Integer.toHexString(page.getColor(R.color.backgroundColorForPlaceholderLight)),
                Integer.toHexString(drawn.getPixel(vimeo.width / 4, vimeo.height / 4)))
        }
    }

    /** An audio sermon opens in the player, whose controls lie on it: a tap on pause pauses it. */
    @Test
    fun anAudioSermonOpensInThePlayerAndPauses() {
        // The sermon's host takes the request and has not answered yet, so it is still loading
        // (the stand-in's empty file would end playback at once).
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { host ->
            serveSeedWith("media.json") {
                it.replace("https://livestream.example/media/58213/salt-and-light.mp3", "http://127.0.0.1:${host.localPort}/salt-and-light.mp3")
            }
            AppDriver("j11-player").use { app ->
                tapText(launchToHome(app), "Sermons")
                val list = app.runUntil({ shownTexts(it).contains("Salt and Light") }, 30_000)
                tapText(list, "Salt and Light")
                val details = app.runUntil({ it is SermonDetailsActivity }, 30_000)
                AppDriver.tap(details.findViewById(R.id.playImageButton))
                val player = app.runUntil({ it is PlayerActivity }, 30_000)
                assertTrue(shownTexts(player).contains("Salt and Light"))
                val playback = player.findViewById<PlayerView>(R.id.player_view).player!!
                // Playback is set to start once the player opens.
                assertTrue(playback.playWhenReady)

                AppDriver.tap(player.findViewById(R.id.exo_pause))
                assertFalse(playback.playWhenReady)
                assertEquals(View.VISIBLE, player.findViewById<View>(R.id.exo_play).visibility)
            }
        }
    }

    @Test
    fun sermonsListShowsTheSeedMediaAndOpensOne() {
        AppDriver("j11-sermons").use { app ->
            tapText(launchToHome(app), "Sermons")
            val list = app.runUntil({ shownTexts(it).contains("Salt and Light") }, 30_000)

            // Newest first; the newest is the featured card above the list.
            val titles = listOf("Grace That Holds", "Rooted in Hope", "Salt and Light")
            assertEquals(titles, shownTexts(list).filter { it in titles })

            tapText(list, "Rooted in Hope")
            val details = app.runUntil({ it is SermonDetailsActivity }, 30_000)
            assertTrue(details is SermonDetailsActivity)
            assertTrue(shownTexts(details).containsAll(listOf("Rooted in Hope", "February 22, 2026", "Hope that grows deep roots.")))
            // Its banner draws the seed's image for it (media/58213/rooted-in-hope.jpg, one colour).
            assertTrue(abs(Color.blue(centreOfImage(app, R.id.bannerImageView)) - 0xA0) < 8)
        }
    }

    @Test
    fun sermonsSayThereAreNoneWhenTheMediaListCannotBeLoaded() {
        // The media no longer belongs to this project, so the screen has no sermons to list.
        serveSeedWith("media.json") { it.replace(project, "another-project") }
        AppDriver("j11-no-media").use { app ->
            tapText(launchToHome(app), "Sermons")
            val list = app.runUntil({ shownTexts(it).contains("No sermons yet.") }, 30_000)
            assertTrue(shownTexts(list).contains("No sermons yet."))
            // The text stands off the screen's edge.
            val noItems = list.findViewById<View>(R.id.noItemsTextView)
            // The x position in the window plus the left padding must be past 0.
            assertTrue(IntArray(2).also { noItems.getLocationInWindow(it) }[0] + noItems.paddingLeft > 0)
        }
    }

    @Test
    fun aStreamTurningLiveShowsTheLiveBadgeAndPlaysOnDiscover() {
        AppDriver("j12-live").use { app ->
            val home = launchToHome(app)
            assertEquals(View.INVISIBLE, liveLabel(home, "Discover").visibility)

            serveSeedWith("organizations.json") { it.replace("\"isLive\": false", "\"isLive\": true") }
            // The status checker asks again a minute after its last answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            app.runUntil({ liveLabel(it, "Discover").visibility == View.VISIBLE }, 30_000)

            // The same home activity now shows the badge.
            assertEquals(View.VISIBLE, liveLabel(home, "Discover").visibility)
            assertTrue(Stream.liveAndEnabled)

            // Discover shows the stream first, with its audio-only switch.
            tapText(home, "Discover")
            val page = app.runUntil({ shownTexts(it).contains("Audio only") }, 30_000)
            AppDriver.tap(page.findViewById(R.id.pageItemLiveStreamAudioSwitch))
            assertTrue(Stream.audioOnly)
            AppDriver.render(page.window.decorView, "j12-live-page")
        }
    }

    /** The live label of the home screen's tile titled title. */
    /** The colour at the centre of the image view's image, once Picasso, on its own clock, has handed it over. */
    private fun centreOfImage(app: AppDriver, id: Int): Int {
        val shown = app.runUntil({
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            it.findViewById<ImageView>(id)?.drawable != null
        }, 30_000)
        val image = (shown.findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap
        // The middle pixel: (320, 180) in a 640x360 image.
        return image.getPixel(image.width / 2, image.height / 2)
    }

    /**
     * Walks up from the title's view to the first ancestor holding live_text_view, which is the
     * tile. Once past the views, the cast fails.
     */
    private fun liveLabel(home: Activity, title: String): View {
        var tile = shownText(home, title)
        while (tile.findViewById<View>(R.id.live_text_view) == null) {
            tile = tile.parent as View
        }
        return tile.findViewById(R.id.live_text_view)
    }
}
