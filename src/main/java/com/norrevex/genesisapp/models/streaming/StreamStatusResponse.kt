/*
 * Carries a single flag saying whether a stream is live now.
 */
package com.norrevex.genesisapp.models.streaming

data class StreamStatusResponse(val isLive: Boolean)
