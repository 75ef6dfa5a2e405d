package com.norrevex.genesisapp.people

import android.view.View

/**
 * Forwards a click on a list item to its parent.
 */
interface ClickEventHandler {
    /**
     * position is the adapter position of the clicked item.
     */
    fun forwardClick(view: View, position: Int)
}
