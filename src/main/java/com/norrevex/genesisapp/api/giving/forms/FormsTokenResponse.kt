/*
 * Response shape: a success flag and optional data holding the returned token.
 */
package com.norrevex.genesisapp.api.giving.forms

data class FormsTokenResponse(
    val success: Boolean,
    val data: Data?
) {
  data class Data(val token: String)
}
