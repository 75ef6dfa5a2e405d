/*
 * Base row holder for content pages. The companion factories inflate each row layout with one
 * application-wide inflater and wrap it in the matching subclass. Instance helpers style text from
 * config details, start video players, and turn content taps into page, form or URL navigation.
 * Every launch goes through the activity in GenesisBaseActivity.currentActivityReference, so when
 * that reference is unset or cleared the helpers start nothing. onAttach and onDetach are empty
 * hooks that subclasses may override.
 */
package com.norrevex.genesisapp.pages

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.youtube.player.YouTubeIntents
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.view.CalendarListActivity
import com.norrevex.genesisapp.contact.ContactActivity
import com.norrevex.genesisapp.events.EventsActivity
import com.norrevex.genesisapp.forms.FormActivity
import com.norrevex.genesisapp.giving.GivingActivity
import com.norrevex.genesisapp.groups.GroupsActivity
import com.norrevex.genesisapp.helpers.Constants
import com.norrevex.genesisapp.interactions.InteractionsActivity
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.setCurrentMenuId
import com.norrevex.genesisapp.navigation.tabs.TabbedNavigationActivity
import com.norrevex.genesisapp.pages.viewholders.Banner
import com.norrevex.genesisapp.pages.viewholders.Event
import com.norrevex.genesisapp.pages.viewholders.Link
import com.norrevex.genesisapp.pages.viewholders.LiveStream
import com.norrevex.genesisapp.pages.viewholders.SectionDivider
import com.norrevex.genesisapp.pages.viewholders.Sermon
import com.norrevex.genesisapp.pages.viewholders.Text
import com.norrevex.genesisapp.pages.viewholders.TextWithImage
import com.norrevex.genesisapp.pages.viewholders.Title
import com.norrevex.genesisapp.pages.viewholders.Video
import com.norrevex.genesisapp.pages.viewholders.Youtube
import com.norrevex.genesisapp.people.PeopleActivity
import com.norrevex.genesisapp.sccrm.checkin.CheckInActivity
import com.norrevex.genesisapp.sermons.SermonsListActivity
import com.norrevex.genesisapp.sermons.WebViewVideoActivity
import com.norrevex.genesisapp.sermons.YoutubePlayerActivity
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.shared.PlayVideoActivity
import com.norrevex.genesisapp.utils.UrlUtils
import com.squareup.picasso.Picasso

import mb.android.kits.kmm.shared.config.getModuleTypeByPageIdOrNull
import mb.android.kits.kmm.shared.config.model.content.ContentSize
import mb.android.kits.kmm.shared.config.model.content.TapType
import mb.android.kits.kmm.shared.config.pages.ContentTap
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.TextDetail
import mb.android.kits.kmm.shared.config.pages.TextDetailWithSize

open class PageItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
    /**
     * This is the application, not an activity. It serves for Picasso, toasts and intent
     * construction, while startActivity is always called on the current activity.
     */
    protected val context: Context = GenesisAppApplication.getInstance()
    protected val picasso: Picasso = Picasso.with(context)

    companion object {
        // Companion values are created once, on first use of the companion, from application
        // resources and shared by all holders.
        private val resources: Resources = GenesisAppApplication.getInstance().resources
        private val inflater: LayoutInflater = LayoutInflater.from(GenesisAppApplication.getInstance())

        private val headerSizeLarge: Float
        private val headerSizeMedium: Float
        private val headerSizeSmall: Float

        // getDimension returns pixels already scaled for the display density, so the sizes can be
        // applied later without conversion.
        init {
            headerSizeLarge = resources.getDimension(R.dimen.pageTextHeaderLarge)
            headerSizeMedium = resources.getDimension(R.dimen.pageTextHeaderMedium)
            headerSizeSmall = resources.getDimension(R.dimen.pageTextHeaderSmall)
        }

        fun title(parent: ViewGroup): Title
        {
            return Title(inflater.inflate(R.layout.page_item_title, parent, false))
        }

        fun sectionDivider(parent: ViewGroup): SectionDivider
        {
            return SectionDivider(inflater.inflate(R.layout.page_item_section_divider, parent, false))
        }

        // A content divider has no subclass, so it is the base holder with only the inherited
        // helpers.
        fun contentDivider(parent: ViewGroup): PageItemViewHolder
        {
            return PageItemViewHolder(inflater.inflate(R.layout.page_item_content_divider, parent, false))
        }

        fun text(parent: ViewGroup): Text
        {
            return Text(inflater.inflate(R.layout.page_item_text, parent, false))
        }

        fun textWithImage(parent: ViewGroup): TextWithImage
        {
            return TextWithImage(inflater.inflate(R.layout.page_item_text_with_image, parent, false))
        }

        fun banner(parent: ViewGroup): Banner
        {
            return Banner(inflater.inflate(R.layout.page_item_banner, parent, false))
        }

        // This is the only factory that also receives the hosting activity, which is passed on to
        // the Youtube holder.
        fun youtube(parent: ViewGroup, activity: Activity): Youtube
        {
            return Youtube(inflater.inflate(R.layout.page_item_youtube, parent, false), activity)
        }

        fun video(parent: ViewGroup): Video
        {
            return Video(inflater.inflate(R.layout.page_item_video, parent, false))
        }

        fun link(parent: ViewGroup): Link
        {
            return Link(inflater.inflate(R.layout.page_item_link, parent, false))
        }

        fun event(parent: ViewGroup): Event
        {
            return Event(inflater.inflate(R.layout.page_item_event, parent, false))
        }

        fun sermon(parent: ViewGroup): Sermon
        {
            return Sermon(inflater.inflate(R.layout.page_item_sermon, parent, false))
        }

        fun livestream(parent: ViewGroup): LiveStream
        {
            return LiveStream(inflater.inflate(R.layout.page_item_live_stream, parent, false))
        }
    }

    /**
     * Blank text (empty or whitespace only) hides the view and returns before text or color is
     * touched. Otherwise the color string goes through Color.parseColor, which throws
     * IllegalArgumentException if it cannot parse it.
     */
    protected fun setTextFromDetails(view: TextView, details: TextDetail)
    {
        view.visibility = if (details.text.isBlank()) View.GONE else View.VISIBLE
        if (details.text.isBlank()) return

        view.text = details.text
        view.setTextColor(Color.parseColor(details.color))
    }

    /**
     * Same visibility and color rule as setTextFromDetails, plus a header text size chosen from
     * the three preloaded dimensions.
     */
    protected fun setTextFromDetailsWithSize(view: TextView, details: TextDetailWithSize)
    {
        view.visibility = if (details.text.isBlank()) View.GONE else View.VISIBLE
        if (details.text.isBlank()) return

        view.text = details.text
        view.setTextColor(Color.parseColor(details.color))

        val textSizePx = when (details.textSize) {
            ContentSize.Small -> headerSizeSmall
            ContentSize.Medium -> headerSizeMedium
            ContentSize.Large -> headerSizeLarge
        }

        // The dimension is in pixels, so it is applied with the pixel unit.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
    }

    /**
     * The video id comes from UrlUtils.youtubeId. Without the YouTube app, the watch page is
     * opened with ACTION_VIEW so a browser can handle it. With the app installed, the id goes to
     * the in-app YoutubePlayerActivity as an extra.
     */
    protected open fun showYoutubeVideo(url: String?) {
        GenesisBaseActivity.currentActivityReference?.get()?.let {
            val videoId = url?.let { UrlUtils.youtubeId(it) }

            val intent = if (!YouTubeIntents.isYouTubeInstalled(context)) {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://www.youtube.com/watch?v=$videoId");
                }
            } else {
                Intent(it, YoutubePlayerActivity::class.java).apply {
                    putExtra(Constants.youtubeUrlComponentParam, videoId)
                }
            }

            it.startActivity(intent)
        }
    }

    /**
     * The URL is passed unchanged to WebViewVideoActivity, which plays it in a web view.
     */
    protected open fun showVimeoVideo(url: String?)
    {
        GenesisBaseActivity.currentActivityReference?.get()?.let {
            val intent = Intent(it, WebViewVideoActivity::class.java)
            intent.putExtra(Constants.argMediaItemURL, url)
            it.startActivity(intent)
        }
    }

    /**
     * The intent is built with the application context, but it only starts if a current activity
     * exists. The title extra is null unless the caller supplies one.
     */
    protected open fun showInAppVideo(url: String?, title: String? = null)
    {
        val intent = Intent(context, PlayVideoActivity::class.java)
        intent.putExtra(Constants.argMediaItemURL, url)
        intent.putExtra(Constants.argTitle, title)

        GenesisBaseActivity.currentActivityReference?.get()?.let {
            it.startActivity(intent)
        }
    }

    /**
     * A null or empty destination does nothing. Form taps treat the destination as an event id and
     * open it through openEvent. Tap types other than Page, Form and Url are ignored.
     */
    protected fun handleContentTap(contentTap: ContentTap) {
        val tapDestination = contentTap.tapDestination

        if (tapDestination.isNullOrEmpty()) return

        when (contentTap.tapType) {
            TapType.Page -> openPage(tapDestination)
            TapType.Form -> openEvent(tapDestination)
            TapType.Url -> openUrl(tapDestination)
            else -> { }
        }
    }

    /**
     * Opens FormActivity for the id with a fixed set of flags. Nothing happens without a current
     * activity.
     */
    protected fun openEvent(eventId: String) {
        GenesisBaseActivity.currentActivityReference?.get()?.let {
            FormActivity.start(it, eventId, false, false, true, false, false)
        }
    }

    /**
     * Inside the tabbed activity, a page that is a menu item, and not check-in, is shown by
     * switching tabs instead of starting an activity. The current menu id is set first, then the
     * fragment and the selected tab follow it. Every other case falls through to one activity per
     * module type.
     */
    protected fun openPage(pageId: String) {
        GenesisBaseActivity.currentActivityReference?.get()?.let {
            if (it is TabbedNavigationActivity) {
                Config.projectConfig.menu.menuItems.firstOrNull { item -> item.pageId == pageId }?.let { _ ->
                    if (Config.projectConfig.getModuleTypeByPageIdOrNull(pageId) !is ContentType.CheckIn)
                    {
                        setCurrentMenuId(pageId)

                        it.showFragmentForCurrentModule(null, false)
                        it.setSelectedTab(pageId)

                        // This returns from openPage itself, since the enclosing lambdas are
                        // inline, so the activity launch below is skipped.
                        return
                    }
                }
            }

            when (Config.projectConfig.getModuleTypeByPageIdOrNull(pageId))
            {
                is ContentType.CheckIn ->       CheckInActivity.start(it)
                is ContentType.Calendar ->      CalendarListActivity.start(it, pageId)
                is ContentType.Contact ->       ContactActivity.start(it, pageId)
                is ContentType.Events ->        EventsActivity.start(it, pageId)
                is ContentType.Giving ->        GivingActivity.start(it, pageId)
                is ContentType.People ->        PeopleActivity.start(it, pageId)
                is ContentType.Sermons ->       SermonsListActivity.start(it, pageId)
                is ContentType.Groups ->        GroupsActivity.start(it, pageId)
                is ContentType.Interactions ->  InteractionsActivity.start(it, pageId)
                // A page with no module type is a plain content page, so it opens in PageActivity.
                // Module types not listed above do nothing.
                null ->                         PageActivity.start(it, pageId)
                else ->                         { }
            }
        }
    }

    /**
     * URLUtil.guessUrl fills in a missing scheme, so a bare host such as example.org becomes an
     * http URL before it is parsed.
     */
    protected fun openUrl(url: String) {
        GenesisBaseActivity.currentActivityReference?.get()?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(URLUtil.guessUrl(url))

            // Without a data URI the intent cannot target anything, so the user gets a toast and
            // no launch is attempted.
            if (intent.data == null) {
                Toast.makeText(context, "Unable to open invalid link.", Toast.LENGTH_SHORT).show()
                return
            }

            try {
                it.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(context, "There is no web browser available to open the link.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Called by the owner when the row attaches to or detaches from an activity. Both are no-ops
     * here.
     */
    open fun onAttach(activity: Activity) { }

    open fun onDetach(activity: Activity) { }
}
