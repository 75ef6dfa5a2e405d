/*
 * Builds a form preview from a JSON object, reading the event date as UTC and keeping a short
 * display string of it.
 */
package com.norrevex.fmskit.models

import com.norrevex.fmskit.utils.Constants
import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.genesisapp.utils.setUtcTimeZone
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * A preview of a single form
 */
data class PreviewForm(val id: String, val name: String, val eventDate: Date?, val imageUrl: String?) {

    /**
     * Computed once at construction, for example "Mar 5"; a null date gives an empty string, so
     * callers need no null check.
     */
    val eventDateString: String = if (eventDate != null) SimpleDateFormat("MMM d").format(eventDate) else ""

    companion object {
        const val KEY_ID = "id"
        const val KEY_NAME = "name"
        const val KEY_EVENT_DATE = "eventDate"
        const val KEY_IMAGE_URL = "imageUrl"

        /**
         * The UTC zone makes API times be read as UTC rather than as the device's local time.
         */
        private val apiDateFormat = SimpleDateFormat(KitUtils.DateFormatType.DATE_TIME_EVENT.format, Locale.getDefault()).setUtcTimeZone()

        @JvmStatic
        fun fromJson(json: JSONObject): PreviewForm? {
            return try {
                val id = json.getString(KEY_ID)
                val name = json.getString(KEY_NAME)
                // A missing, empty or unparsable date leaves eventDate null instead of failing the
                // whole preview.
                val eventDate = try {
                    val dateStr = json.optString(Constants.eventDateParam)
                    if (dateStr.isEmpty()) null
                    else apiDateFormat.parse(dateStr)
                } catch (ex: ParseException) {
                    null
                }
                var imageUrl: String? = null
                val imageUrlStr = json.optString(KEY_IMAGE_URL, "")
                // Blank or whitespace-only URLs become null.
                if (!KitUtils.isNullOrEmptyOrWhitespace(imageUrlStr)) {
                    imageUrl = imageUrlStr
                }

                return PreviewForm(id, name, eventDate, imageUrl)
            } catch (e: Exception) {
                null
            }
        }
    }
}
