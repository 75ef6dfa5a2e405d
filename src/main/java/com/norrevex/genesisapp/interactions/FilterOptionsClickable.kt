/*
 * Maps a list of filter types to a new LiveData that is true only when the list holds two or more.
 */
package com.norrevex.genesisapp.interactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

val filterOptionsClickable: (List<InteractionsViewModel.FilterType>) -> LiveData<Boolean> = { it ->
    val enabled = it.size > 1
    MutableLiveData(enabled)
}
