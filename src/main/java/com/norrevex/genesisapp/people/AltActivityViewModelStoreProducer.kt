/*
 * Returns the host activity's view model store, so its view models are shared activity-wide.
 */
package com.norrevex.genesisapp.people

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class AltActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke() = fragment.requireActivity().viewModelStore
}
