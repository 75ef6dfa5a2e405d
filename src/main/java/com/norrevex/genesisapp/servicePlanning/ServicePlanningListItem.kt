/*
 * Defines the rows of a service-planning list as one sealed, Parcelable type: section headers,
 * rehearsals, assigned users and events. The companion fromApi factories turn API response items
 * into display-ready rows. They put -1 in place of missing ids and empty strings in place of
 * missing text, and they format one parsed date into separate date, time and title strings with
 * US-locale patterns. Event and UserDetails both turn the API's numeric status into a Status
 * value, which supplies each row's label and icon.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.fmskit.utils.KitUtils.DateFormatType
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAssignmentsResponseItem
import com.norrevex.genesisapp.utils.getString
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

sealed class ServicePlanningListItem : Parcelable {

    @Keep
    @Parcelize
    data class Header(
        val status: Event.Status? = null,
        val title: String,
        val size: Int?,
        val showDivider: Boolean
    ) : ServicePlanningListItem()

    @Keep
    @Parcelize
    data class Rehearsals(
        val id: Long,
        val rehearsalDate: String?,
        val rehearsalTime: String,
        val rehearsalDateTime: String,
        val rehearsalLocation: String
    ) : ServicePlanningListItem() {

        companion object {
            private fun getFormattedDateTime(
                date: Date,
                formatType: DateFormatType
            ): String {
                return SimpleDateFormat(formatType.format, Locale.US).format(date)
            }

            /**
             * Date and time are both cut from the same parsed instant, so they always agree. The
             * time string is lowercased whatever the time pattern yields. rehearsalDateTime keeps
             * the raw API string so callers can reparse it.
             */
            fun fromApi(apiValue: RehearsalListModel.RehearsalDetailsModel): Rehearsals {
                // If the conversion returns null, the !! throws, so the whole mapping fails for
                // that item rather than producing a row without a date.
                val date = KitUtils.convertStringToDate(
                    apiValue.startDateTimeFormatted,
                    DateFormatType.DATE_TIME_UNIVERSAL
                )!!
                return Rehearsals(
                    id = apiValue.id ?: -1,
                    rehearsalDate = getFormattedDateTime(date, DateFormatType.SERVICE_PLANNING_DIALOG_DATE_UNIVERSAL),
                    rehearsalTime = getFormattedDateTime(date, DateFormatType.SERVICE_PLANNING_DIALOG_TIME_UNIVERSAL).lowercase(),
                    rehearsalDateTime = apiValue.startDateTimeFormatted ?: "",
                    rehearsalLocation = apiValue.location ?: ""
                )

            }
        }
    }

    @Keep
    @Parcelize
    data class UserDetails(
        val id: Long,
        val teamName: String,
        val userName: String,
        val userRole: String,
        val status: Event.Status,
        val userProfileUrl: String? = null,
    ) : ServicePlanningListItem() {
        companion object {
            /**
             * A missing status becomes -1, which Status.fromApi maps to unsupported. Missing team,
             * user or role names become empty strings, while a missing photo stays null.
             */
            fun fromApi(apiValue: ServicePlanningAssignmentsResponseItem): UserDetails {
                return UserDetails(
                    id = apiValue.id ?: -1,
                    teamName = apiValue.team?.teamName ?: "",
                    userName = apiValue.user?.name ?: "",
                    userRole = apiValue.role?.roleName ?: "",
                    status = Event.Status.fromApi(apiValue.status ?: -1),
                    userProfileUrl = apiValue.user?.photo
                )
            }
        }
    }

    @Keep
    @Parcelize
    data class Event(
        val id: Long,
        val eventId: Long,
        val date: String,
        val dateWithYear: String,
        val worshipDateFormatted: String,
        val time: String,
        val location: String,
        val iconResource: Int,
        val role: String,
        val team: String,
        val status: Status,
        val userProfileUrl: String?,
        val showButtons: Boolean,
        val title: String,
        val isExpiredEvent: Boolean = false
    ) : ServicePlanningListItem() {

        companion object {

            /**
             * Built once on first use and shared by every Event.fromApi call.
             * getFormattedDateTime, by contrast, builds a new formatter on each call.
             */
            private val dateFormatter: SimpleDateFormat by lazy {
                SimpleDateFormat(DateFormatType.DATE_TIME_UNIVERSAL.format, Locale.US)
            }

            private fun getFormattedDateTime(
                date: Date,
                formatType: DateFormatType
            ): String {
                return SimpleDateFormat(formatType.format, Locale.US).format(date)
            }

            /**
             * Formats the day-of-week name and inserts it into the servicePlanningEventTitle
             * string resource.
             */
            private fun getTitle(date: Date): String {
                val dayOfWeek = getFormattedDateTime(date, DateFormatType.DAY_OF_WEEK)
                return getString(R.string.servicePlanningEventTitle, dayOfWeek)
            }

            /**
             * showButtons comes from the caller and is not derived from the API item. Unlike the
             * other text fields, a missing location falls back to the localized unknownLocation
             * string, not an empty one.
             */
            fun fromApi(
                apiValue: ServicePlanningAssignmentsResponseItem,
                showButtons: Boolean
            ): Event {
                // Resolved once so that the status and iconResource fields always come from the
                // same enum value.
                val status = Status.fromApi(apiValue.status ?: -1)
                val date = KitUtils.convertStringToDate(
                    apiValue.event?.worshipDateFormatted,
                    DateFormatType.DATE_TIME_UNIVERSAL
                )!!
                // isExpiredEvent parses the raw worship date a second time with the shared
                // formatter and is true only if that moment is strictly before the current time.
                // For example, an event at 09:00 today viewed at 10:00 is expired, but one viewed
                // at 08:59 is not.
                return Event(
                    id = apiValue.id ?: -1,
                    eventId = apiValue.event?.id ?: -1,
                    date = getFormattedDateTime(date, DateFormatType.SERVICE_PLANNING_DIALOG_DATE_UNIVERSAL),
                    dateWithYear = getFormattedDateTime(date, DateFormatType.DATE_YEAR_SHORT_MONTH),
                    worshipDateFormatted = apiValue.event?.worshipDateFormatted ?: "",
                    time = getFormattedDateTime(date, DateFormatType.SERVICE_PLANNING_DIALOG_TIME_UNIVERSAL).lowercase(),
                    location = apiValue.event?.location ?: getString(R.string.unknownLocation),
                    iconResource = status.iconId,
                    role = apiValue.role?.roleName ?: "",
                    team = apiValue.team?.teamName ?: "",
                    userProfileUrl = apiValue.user?.photo,
                    status = status,
                    showButtons = showButtons,
                    title = getTitle(date),
                    isExpiredEvent = dateFormatter.parse(apiValue.event?.worshipDateFormatted ?: "")
                        ?.before(Calendar.getInstance().time) == true
                )
            }
        }

        /**
         * Declaration order (accepted, declined, tentative, pending, unsupported) is not the
         * numeric order of intValue. Any ordering by ordinal therefore differs from ordering by
         * API value.
         */
        enum class Status(val intValue: Int, @StringRes val stringId: Int, @DrawableRes val iconId: Int) {
            accepted(20, R.string.accepted, R.drawable.circle_check_green),
            declined(30, R.string.declined, R.drawable.circle_xmark_red),
            tentative(40, R.string.tentative, R.drawable.circle_dot_blue),
            pending(10, R.string.pending, R.drawable.circle_question),
            unsupported(-1, -1, R.drawable.circle_question);

            fun text(): String = getString(stringId)

            companion object {
                // Matches literal numbers rather than reading intValue, so changing an intValue
                // also requires changing this mapping. Every other value, including the -1 used
                // for a missing status, becomes unsupported. For example, 25 maps to unsupported.
                fun fromApi(intValue: Int): Status {
                    return when (intValue) {
                        10 -> pending
                        20 -> accepted
                        30 -> declined
                        40 -> tentative
                        else -> unsupported
                    }
                }
            }
        }
    }
}
