/*
 * Holds one process-wide mutable flag that stays true until some code sets it.
 */
package com.norrevex.genesisapp.calendar.models

object CalendarFeedContainsImagesState {
    var hasImages = true
}
