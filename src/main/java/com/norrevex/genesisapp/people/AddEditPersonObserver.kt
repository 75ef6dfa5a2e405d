package com.norrevex.genesisapp.people

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain function to a LiveData Observer.
 */
internal class AddEditPersonObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(t: Any?) = function(t)

  override fun getFunctionDelegate(): Function<*> = function

  // Observers wrapping the same function are equal, so they can be removed again
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }
  }

  /**
   * Kept consistent with equals by hashing the same delegate.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
