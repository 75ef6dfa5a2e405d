/*
 * Moshi model for a login response, holding the user, the session token and the current
 * organization. The nested classes map snake_case JSON keys onto camelCase properties through
 * @Json names.
 */
package com.norrevex.genesisapp.unity

import com.squareup.moshi.Json

data class UnityLoginResponse (
    val user: User,
    val session: Session,
    @Json(name = "current_organization")
    val org: Org,
) {

    /**
     * Only id has no default; every other user field falls back to null when absent.
     */
    data class User (
        val id: String,
        val name: String? = null,
        @Json(name = "first_name")
        val firstName: String? = null,
        @Json(name = "last_name")
        val lastName: String? = null,
        val email: String? = null,
        val phone: String? = null,
        @Json(name = "avatar_url")
        var avatarUrl: String? = null)

    data class Session (val token: String?)
    /**
     * has_people is exposed as sccrmEnabled, and has_giving as givingEnabled.
     */
    data class Org (@Json(name = "has_people")
                    val sccrmEnabled: Boolean,
                    @Json(name = "has_giving")
                    val givingEnabled: Boolean
                )
}
