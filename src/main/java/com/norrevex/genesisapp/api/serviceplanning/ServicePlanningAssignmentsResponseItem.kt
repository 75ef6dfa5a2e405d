/*
 * Holds one service planning assignment decoded from JSON, tying an assignee to an event, team,
 * role and user, with each nested type grouping one related object's fields.
 */
package com.norrevex.genesisapp.api.serviceplanning

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time; every property is nullable with a null
 * default, so keys missing from the JSON decode to null.
 */
@JsonClass(generateAdapter = true)
data class ServicePlanningAssignmentsResponseItem(val id: Long? = null,
                                    val assigneeID: String? = null,
                                    val assigneeName: String? = null,
                                    val churchID: Long? = null,
                                    val event: Event? = null,
                                    val team: Team? = null,
                                    val role: Role? = null,
                                    val status: Int? = null,
                                    val user: User? = null){
    /**
     * Keeps the worship date twice, raw and preformatted, both as plain strings.
     */
    data class Event(val id: Long? = null,
                     val location: String? = null,
                     val worshipDate: String? = null,
                     val worshipDateFormatted: String? = null,
                     val locationID: Long? = null)
    data class Role(val id: Long? = null,
                    val roleName: String? = null,
                    val image: String? = null)
    data class Team(val id: Long? = null,
                    val teamName: String? = null,
                    val worshipProduction: Boolean? = null)
    data class User(val id: Long? = null,
                    val photo: String? = null,
                    val name: String? = null)
}
