/*
 * Holds a success flag together with its message text.
 */
package com.norrevex.genesisapp.api

data class StatusMessageResponse(
    val success: Boolean,
    val message: String
)
