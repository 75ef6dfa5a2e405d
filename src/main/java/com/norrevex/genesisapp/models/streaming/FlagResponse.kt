/*
 * Holds one on/off flag per feature, as received in a response.
 */
package com.norrevex.genesisapp.models.streaming

data class FlagResponse(
    val liveStreaming: Boolean,
    val chMSIntegration: Boolean,
    val scPeople: Boolean,
    val chMSCheckIn: Boolean,
    val scGroups: Boolean,
    val calendar: Boolean
)
