/*
 * Applies a campus chosen in a bottom sheet to the person form by storing its id on the fragment
 * and showing its name.
 */
package com.norrevex.genesisapp.people

import com.norrevex.fmskit.list.BottomSheetSelectorItem
import mb.android.kits.sccrm.checkin.net.response.Campus

internal class AdditionalInfoCampusHandler(
  private val fragment: AddEditPersonFragment,
) : (BottomSheetSelectorItem<*>?) -> Unit {
  override operator fun invoke(value: BottomSheetSelectorItem<*>?) {
    // A selection whose value is not a Campus sets campusId to null.
    fragment.campusId = (value?.value as? Campus)?.id
    fragment.binding?.addPersonCampus?.setText(value!!.name)
  }
}
