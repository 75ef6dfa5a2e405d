/*
 * Maps one calendar feed page with Gson, where the JSON key noOfItems fills entireFeedItemCount,
 * kept apart from the items list.
 */
package com.norrevex.genesisapp.calendar.models

import com.google.gson.annotations.SerializedName

data class CalendarFeedResponse(
    @SerializedName("items")
    val items: List<CalendarItem> = emptyList(),
    @SerializedName("noOfItems")
    val entireFeedItemCount: Int = 0,
    @SerializedName("hasImages")
    val hasImages: Boolean = false
)
