/*
 * Shows the name of the address type chosen in a bottom sheet in the secondary address type field.
 */
package com.norrevex.genesisapp.people

import com.norrevex.fmskit.list.BottomSheetSelectorItem

internal class SecondaryAddressTypeHandler(
  private val fragment: AddEditPersonFragment,
) : (BottomSheetSelectorItem<*>?) -> Unit {
  override operator fun invoke(value: BottomSheetSelectorItem<*>?) {
    fragment.binding?.addPersonSecondaryAddressType?.setText(value!!.name)
  }
}
