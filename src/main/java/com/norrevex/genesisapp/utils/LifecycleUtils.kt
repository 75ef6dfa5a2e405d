package com.norrevex.genesisapp.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Flow collection bound to a lifecycle; used as `with(LifecycleUtils) { flow.collect...(owner) {} }`.
 */
object LifecycleUtils {

    /**
     * Collects the flow while [owner] is created (restarting when it is created again), handing
     * [action] only the latest value.
     */
    fun <T> Flow<T>.collectLatestOnCreate(owner: LifecycleOwner, action: suspend (T) -> Unit) {
        owner.lifecycleScope.launch {
            // CREATED lasts until the owner is destroyed, so collection goes on while the owner is
            // stopped and ends at destruction.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A new value cancels the action still running for the previous value.
                collectLatest(action)
            }
        }
    }
}
