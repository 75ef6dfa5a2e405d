/*
 * Shared map visibility state: every assignment to either flag, even of the same value, notifies
 * all registered listeners, which must read the flags themselves.
 */
package com.norrevex.genesisapp.people.map

import kotlin.properties.Delegates

object MapVisibility {
    interface Listener{
        fun onMapVisiblityChanged()
    }
    var listeners = arrayListOf<Listener>()

    var visible by Delegates.observable(true, { _, _, _ ->
        listeners.forEach {
            it.onMapVisiblityChanged()
        }
    })

    var showToggleVisibilityButton by Delegates.observable(false, { _, _, _ ->
        listeners.forEach {
            it.onMapVisiblityChanged()
        }
    })
}
