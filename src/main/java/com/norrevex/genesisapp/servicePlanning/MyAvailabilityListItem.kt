package com.norrevex.genesisapp.servicePlanning

/**
 * Rows of a my-availability list: a header with the number of dates below it, then the dates.
 */
sealed class MyAvailabilityListItem {

    /**
     * count is the number of date rows that follow this header.
     */
    data class Header(
        val text: String,
        val count: Int,
        val topPadding: Boolean
    ) : MyAvailabilityListItem()

    /**
     * The dates stay strings here; this type neither parses nor formats them.
     */
    data class MyAvailabilityItem(
        val id: Long,
        val startDate: String,
        val endDate: String
    ) : MyAvailabilityListItem()
}
