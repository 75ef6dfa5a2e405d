/*
 * Builds the detail screen for one calendar event from the CalendarItem in the fragment arguments:
 * an optional image, a date/time line, the title, an HTML description with clickable links, and a
 * register button when the event has a form and has not ended. Start and end strings are parsed as
 * UTC, using a separate pattern for all-day events, and an all-day end is moved back one day
 * before it is displayed or compared. The button starts disabled and dimmed while the form is
 * fetched through FMSKitServices, and the response listener enables it only if the returned form
 * is available and before the event date. onStart logs a page-view analytics event with the title
 * and raw start time.
 */
package com.norrevex.genesisapp.calendar.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.android.volley.Response
import com.norrevex.fmskit.models.FormObject
import com.norrevex.fmskit.services.Environment
import com.norrevex.fmskit.services.FMSKitServices
import com.norrevex.fmskit.utils.Constants
import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.analytics.MetaDataTypes
import com.norrevex.genesisapp.calendar.models.CalendarItem
import com.norrevex.genesisapp.forms.FormActivity
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.parseOrNull
import com.norrevex.genesisapp.utils.setUtcTimeZone
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.apache.commons.lang3.time.DateUtils

class CalendarEventDetailFragment : GenesisBaseFragment() {
    companion object {
        /**
         * Key shared by newInstance and the argument reads in onCreateView and onStart.
         */
        const val ARG_CALENDAR_ITEM = "calendarItem"

        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment CalendarEventDetailFragment.
         */
        @JvmStatic
        fun newInstance(calendarItem: CalendarItem) =
            CalendarEventDetailFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_CALENDAR_ITEM, calendarItem) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.calendar_event_detail, container, false)

        // The !! throws if the fragment was created without newInstance, because nothing else in
        // this class sets this argument.
        val calendarItem = arguments?.getParcelable<CalendarItem>(ARG_CALENDAR_ITEM)!!

        val startTimeCalendar = parseDateTime(calendarItem.startTime, calendarItem.isAllDay)
        val endTimeCalendar = parseDateTime(calendarItem.endTime, calendarItem.isAllDay)

        // Example: an all-day end parsed as the 3rd becomes the 2nd, and both the date line and
        // the register check below use that shifted value.
        endTimeCalendar?.apply {
            if (calendarItem.isAllDay)
                add(Calendar.DATE, -1) // all day events: shift the end back by one day
        }

        // Image
        if (calendarItem.formImageUrl.isNotEmpty()) {
            val imageView = rootView.findViewById<ImageView>(R.id.calendarEventDetailImage)
            imageView.visibility = View.VISIBLE
            // The image view is made visible only when a URL exists; otherwise it keeps the
            // visibility its layout gives it.
            Picasso.with(context).load(calendarItem.formImageUrl).into(imageView)
        }

        // Date/time
        val eventDateTimeLabel = rootView.findViewById<TextView>(R.id.calendarEventDetailDateTime)
        setupDateAndTimeView(eventDateTimeLabel, startTimeCalendar, endTimeCalendar, calendarItem.isAllDay)

        // Title
        val eventTitleLabel = rootView.findViewById<TextView>(R.id.calendarEventDetailTitle)
        // A null title is shown as an empty label rather than the text "null".
        eventTitleLabel.text = calendarItem.title ?: ""
        eventTitleLabel.setTextColor(Config.themeColors.primaryTextColor)

        // Description
        val eventDescriptionLabel = rootView.findViewById<TextView>(R.id.calendarEventDetailDescription)
        eventDescriptionLabel.setTextColor(Config.themeColors.primaryTextColor)
        eventDescriptionLabel.setLinkTextColor(Config.themeColors.actionColor)
        eventDescriptionLabel.movementMethod = LinkMovementMethod.getInstance()
        // Opening and closing <pre> tags both become <p>, so preformatted blocks become paragraph
        // breaks in legacy HTML mode, and a null description gives an empty label.
        val description = calendarItem.description?.replace("<pre>", "<p>")?.replace("</pre>", "<p>") ?: ""
        eventDescriptionLabel.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Register Button
        // Check if form is available, while the event has not ended (an all-day event's end, moved
        // back a day above, is its last day, so now is moved back a day too)
        if (calendarItem.formId.isNotEmpty() && (endTimeCalendar == null
                    || endTimeCalendar > Calendar.getInstance().apply { if (calendarItem.isAllDay) add(Calendar.DATE, -1) })) {
            // Example for an all-day event whose shifted end is the 2nd at 00:00: at 10:00 on the
            // 2nd, now minus a day is the 1st, which is before the end, so the button shows; on
            // the 3rd it does not. A null end, meaning the end is empty or unparsable, always
            // shows the button.
            val formButton = rootView.findViewById<Button>(R.id.calendarEventDetailFormButton)
            formButton.visibility = View.VISIBLE
            // The button stays disabled at 0.3 alpha until onFormReturned confirms the form, so
            // the click listener set below cannot fire before then.
            formButton.isEnabled = false
            formButton.setBackgroundColor(Config.themeColors.actionColor)
            formButton.alpha = 0.3f
            if (calendarItem.formButtonText.isNotEmpty()) {
                formButton.text = calendarItem.formButtonText
            }

            formButton.setOnClickListener { openForm(calendarItem) }

            // The response arrives asynchronously, after onCreateView has returned, which is why
            // onFormReturned finds the button through the fragment's view rather than a local
            // reference.
            requestForm(calendarItem.formId)
        }


        return rootView
    }

    /**
     * These formatters are initialised at construction, before onCreateView uses them, and both
     * parse in UTC. parseDateTime picks between them based on the item's isAllDay flag.
     */
    private val dateFormat =
        SimpleDateFormat(KitUtils.DateFormatType.DATE_TIME_EVENT.format, Locale.US).setUtcTimeZone()
    private val allDayDateFormat =
        SimpleDateFormat(KitUtils.DateFormatType.DATE_TIME_UNIVERSAL.format, Locale.US).setUtcTimeZone()

    /**
     * Returns null for an empty string or when parseOrNull gives null. Otherwise it returns a
     * Calendar in the default zone holding the UTC-parsed instant.
     */
    private fun parseDateTime(dateTimeString: String, isAllDayEvent: Boolean): Calendar? {
        if (dateTimeString.isEmpty())
            return null

        val parsedDate =
            parseOrNull(
                if (isAllDayEvent) allDayDateFormat else dateFormat,
                dateTimeString
            ) ?: return null

        return Calendar.getInstance().apply { time = parsedDate }
    }

    private fun setupDateAndTimeView(
        eventDateTimeLabel: TextView,
        startTimeCalendar: Calendar?,
        endTimeCalendar: Calendar?,
        isAllDayEvent: Boolean
    ) {
        // Without a start time the label is left untouched and keeps the layout's visibility and
        // text.
        startTimeCalendar ?: return

        eventDateTimeLabel.visibility = View.VISIBLE
        eventDateTimeLabel.setTextColor(Config.themeColors.secondaryTextColor)

        eventDateTimeLabel.text =
            if (endTimeCalendar == null || DateUtils.isSameDay(startTimeCalendar, endTimeCalendar)) {
                if (isAllDayEvent) {
                    // All-day formats use UTC, so they show the date as parsed, while the timed
                    // formats below use the device's default zone.
                    val allDaySingleFormat = SimpleDateFormat("MMMM d '|' EEEE", Locale.US).setUtcTimeZone()
                    eventDateTimeLabel.context.getString(
                        R.string.calendar_event_detail_date_all_day,
                        allDaySingleFormat.format(startTimeCalendar.time)
                    )
                } else {
                    // The braces are literal text, so "aa" prints inside them and the replaces
                    // lower-case it. For example, "3:05 {PM}" becomes "3:05 pm".
                    SimpleDateFormat("MMMM d '|' EEEE '|' h:mm {aa}", Locale.US).format(startTimeCalendar.time)
                        .replace("{AM}", "am").replace("{PM}", "pm")
                }
            } else {
                if (isAllDayEvent) {
                    val allDayMultiDayFormat = SimpleDateFormat("MMM d", Locale.US).setUtcTimeZone()
                    eventDateTimeLabel.context.getString(
                        R.string.calendar_event_detail_date_multiday_all_day,
                        allDayMultiDayFormat.format(startTimeCalendar.time),
                        allDayMultiDayFormat.format(endTimeCalendar.time)
                    )
                } else {
                    val startTimeString = SimpleDateFormat("MMM d '|' h:mm {aa}", Locale.US).format(startTimeCalendar.time)
                        .replace("{AM}", "am").replace("{PM}", "pm")

                    val endTimeString = SimpleDateFormat("MMM d '|' h:mm {aa}", Locale.US).format(endTimeCalendar.time)
                        .replace("{AM}", "am").replace("{PM}", "pm")

                    eventDateTimeLabel.context.getString(
                        R.string.calendar_event_detail_date_multiday,
                        startTimeString,
                        endTimeString
                    )
                }
            }
    }

    /**
     * Does nothing unless the success flag is true and the data is a FormObject, so on any failure
     * the button stays disabled.
     */
    private val formResponseListener = Response.Listener<HashMap<String, Any>> { response ->
        if (response[Constants.successParam] as? Boolean == true) {
            val form = response[Constants.dataParam] as? FormObject

            form?.also {
                onFormReturned(it)
            }
        }
    }

    private fun requestForm(formId: String) {
        // The user token is null when the host activity is not a GenesisBaseActivity. The request
        // runs on the base fragment's mRequestQueue.
        FMSKitServices.getInstance().getFormForId(
            Environment.current(),
            (activity as? GenesisBaseActivity)?.userToken,
            formId,
            formResponseListener,
            mRequestQueue
        )
    }

    private fun openForm(calendarItem: CalendarItem) {
        // Reachable only after onFormReturned has enabled the button, so the form has already been
        // reported available.
        FormActivity.start(context, calendarItem.formId, false, true, true, false, false)
    }

    private fun onFormReturned(form: FormObject) {
        // Both flags must hold. A form that is available but past the event date leaves the button
        // dimmed.
        if (form.isAvailable && form.isBeforeEventDate) {

            // view is null if the fragment's view was destroyed before the response arrived, and
            // the update is then skipped.
            view?.apply {
                findViewById<Button?>(R.id.calendarEventDetailFormButton)?.apply {
                    isEnabled = true
                    alpha = 1.0f
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so a page view is logged on
        // every return, not only on creation.
        arguments?.getParcelable<CalendarItem>(ARG_CALENDAR_ITEM)?.let {
            // Send meta data analytic
            val metaData = mutableMapOf(
                Pair(MetaDataTypes.RESOURCE_NAME, it.title ?: ""),
                Pair(MetaDataTypes.RESOURCE_DATE, it.startTime)
            )

            AnalyticsEvent.logWithMetaData(
                MbaTypes.EventType.PAGE_VIEW,
                MbaTypes.EventNames.CALENDAR_EVENT_DETAIL,
                metaData
            )
        }
    }
}
