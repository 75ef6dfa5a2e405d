/*
 * Holds the tapped row position and a dismiss flag, shared through the activity.
 */
package com.norrevex.genesisapp.sccrm.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FamilyDetailsViewModel : ViewModel() {
    val selectedPosition = MutableLiveData<Int?>(null)
    val dismissDialogLiveData = MutableLiveData(false)
}
