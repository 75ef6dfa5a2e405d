/*
 * Turns ServiceFlowItem records from the API into the two row kinds of the service flow list, each
 * built through its fromApi. Missing values are replaced so rows never hold a null id or title:
 * the id becomes -1 and the title falls back from activityTitle to the activity's activityName and
 * then to an empty string. Colours, song names and keys pass through as the API sent them.
 */
package com.norrevex.genesisapp.servicePlanning

import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.fmskit.utils.KitUtils.DateFormatType
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.utils.getString

/**
 * Rows of an event's service flow: divider headers and the flow elements between them.
 */
sealed class ServiceFlowListItem {

    /**
     * The divider and text colours are kept as the API's strings and are null when the element has
     * no activity.
     */
    data class FlowElementHeader(
        val id: Long,
        val title: String,
        val dividerColor: String? = null,
        val textColor: String? = null
    ) : ServiceFlowListItem() {
        companion object {
            /**
             * A missing id becomes -1, the same id that dummyStartServiceHeader uses.
             */
            fun fromApi(apiValue: ServiceFlowItem) = FlowElementHeader(
                id = apiValue.id ?: -1,
                title = apiValue.activityTitle ?: apiValue.activity?.activityName ?: "",
                dividerColor = apiValue.activity?.divider_color,
                textColor = apiValue.activity?.text_color
            )

            /**
             * Marks where the service itself starts; it stands for no element, so its id is -1.
             */
            fun dummyStartServiceHeader() =
                FlowElementHeader(id = -1, title = getString(R.string.servicePlanningServiceStartsHere))
        }
    }

    /**
     * time is an empty string rather than null when there is no start time; eventStartsHere is
     * passed through unchanged, including null.
     */
    data class ServiceFlowDetails(
        val id: Long,
        val title: String,
        val songName: String?,
        val time: String,
        val startKey: String?,
        val endKey: String?,
        val eventStartsHere: Boolean?
    ) : ServiceFlowListItem() {
        companion object {
            /**
             * The time comes from two steps, parsing and then formatting, and a null at either
             * step gives an empty string.
             */
            fun fromApi(apiValue: ServiceFlowItem): ServiceFlowDetails {
                // startTimeFormatted uses the yyyy-MM-dd'T'HH:mm:ss form; an element without a
                // readable start time shows no time.
                val startTime = apiValue.startTimeFormatted?.let {
                    KitUtils.convertStringToDate(it, DateFormatType.DATE_TIME_UNIVERSAL)
                }
                // startKey prefers the element's own songKey over the song's default key, while
                // endKey comes only from the element's endingKey.
                return ServiceFlowDetails(
                    id = apiValue.id ?: -1,
                    title = apiValue.activityTitle ?: apiValue.activity?.activityName ?: "",
                    songName = apiValue.song?.songName,
                    time = startTime?.let {
                        KitUtils.convertDateToString(it, DateFormatType.SERVICE_PLANNING_DIALOG_TIME_UNIVERSAL).lowercase()
                    } ?: "",
                    startKey = apiValue.songKey ?: apiValue.song?.songKey,
                    endKey = apiValue.endingKey,
                    eventStartsHere = apiValue.eventStartsHere
                )
            }
        }
    }
}
