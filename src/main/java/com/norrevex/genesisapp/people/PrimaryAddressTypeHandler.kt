/*
 * Shows the name of the address type chosen in a bottom sheet in the primary address type field.
 */
package com.norrevex.genesisapp.people

import com.norrevex.fmskit.list.BottomSheetSelectorItem

internal class PrimaryAddressTypeHandler(
  private val fragment: AddEditPersonFragment,
) : (BottomSheetSelectorItem<*>?) -> Unit {
  override operator fun invoke(value: BottomSheetSelectorItem<*>?) {
    fragment.binding?.addPersonAddressType?.setText(value!!.name)
  }
}
