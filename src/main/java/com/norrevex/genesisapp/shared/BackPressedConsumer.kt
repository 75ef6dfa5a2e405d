package com.norrevex.genesisapp.shared

/**
 * The interface allows for fragments to be interceptors of events that modify the backstack
 */
interface BackPressedConsumer {
    /**
     * @param backstackSize The current size of the backstack of the activity requesting this consumption
     * @return True if you successfully consumed the back press event, otherwise false.
     */
    fun consumeBackPress(backstackSize: Int): Boolean
}
