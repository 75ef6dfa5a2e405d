/*
 * Shows a single-choice dialog listing every Environment and switches the app to the one picked.
 */
package com.norrevex.genesisapp.api

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.norrevex.fmskit.services.Environment
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.services.MinistryOneService

object ShakeDialog {

    /**
     * A dialog that lets you choose which Environment to be connected to.
     */
    @JvmStatic()
    fun onShake(context: Context) {
        // The items and the preselection both come from Environment.values(), so the current
        // ordinal marks the active entry and which maps back to the same constant.
        MaterialDialog.Builder(context)
                .items(Environment.values().map { it.name })
                .title(context.getString(R.string.oops))
                .positiveText(R.string.ok_button)
                .negativeText(R.string.cancel_button)
                .itemsCallbackSingleChoice(Environment.current().ordinal, { _, _, which, _ ->
                    Environment.set(Environment.values()[which])
                    // This runs only after Environment.set, so the reset sees the new environment.
                    MinistryOneService.reset()
                    true
                })
                .show()
    }
}
