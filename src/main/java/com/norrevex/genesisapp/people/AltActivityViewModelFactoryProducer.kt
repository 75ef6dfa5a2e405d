/*
 * Returns the host activity's default view model factory, looked up anew on each call.
 */
package com.norrevex.genesisapp.people

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class AltActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
