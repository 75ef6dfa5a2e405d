/*
 * Holds a user's name and email, with address and zip code optional.
 */
package com.norrevex.fmskit.models

data class UserInfo(
    val firstName: String,
    val lastName: String,
    val email: String,
    val address: String?,
    val zipCode: String?
)
