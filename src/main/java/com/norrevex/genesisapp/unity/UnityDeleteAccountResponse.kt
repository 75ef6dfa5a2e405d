/*
 * Moshi model for whether account deletion was requested, read from account_deletion_requested.
 */
package com.norrevex.genesisapp.unity

import com.squareup.moshi.Json

data class UnityDeleteAccountResponse (
    @Json(name = "account_deletion_requested")
    val deleteRequested: Boolean
)
