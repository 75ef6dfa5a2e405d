/*
 * Supplies creation extras for a view model scoped to the fragment's host activity, preferring
 * extras from the optional caller producer.
 */
package com.norrevex.genesisapp.people

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class AltActivityCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment,
) : () -> CreationExtras {
  override operator fun invoke(): CreationExtras {
    val creationExtras = extrasProducer?.invoke()
    if (creationExtras != null) {
      return creationExtras
    }
    // Reached when no producer was given or it returned null.
    return fragment.requireActivity().defaultViewModelCreationExtras
  }
}
