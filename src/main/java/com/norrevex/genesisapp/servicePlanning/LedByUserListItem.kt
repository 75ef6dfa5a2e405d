/*
 * Models rows of a led-by list as a Parcelable sealed hierarchy: a text header or a user entry.
 * Companion factories map different API shapes into the same user entry with fixed defaults. A
 * missing id becomes -1, and a missing name becomes an empty string. Adapters then branch on the
 * subtype to choose a layout.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class LedByUserListItem: Parcelable {
    @Parcelize
    data class LedByUserDetails(
        val id: Long,
        val userName: String,
        val userProfileUrl: String? = null,
        val userNote: String? = null
    ): LedByUserListItem() {
        companion object{
            /**
             * Every parameter is optional. Calling it with no arguments gives id -1, an empty name
             * and null url and note.
             */
            fun fromApi(userId: Long? = null,
                         userName: String? = null,
                         profileUrl: String? = null,
                         note: String? = null)
                    = LedByUserDetails(
                    id = userId ?: -1,
                    userName = userName ?: "",
                    userProfileUrl = profileUrl,
                    userNote = note)

            /**
             * A null user still yields a row, with id -1 and an empty name. The note comes from
             * the caller, not from the user.
             */
            fun fromApi(
                apiValue: ServiceFlowItem.User?,
                note: String?)
                    = LedByUserDetails(
                id = apiValue?.id?.toLong() ?: -1,
                userName = apiValue?.name ?: "",
                userProfileUrl = apiValue?.photo,
                userNote = note)

            /**
             * The id is the association's own id, not its user's. The name and photo come from the
             * nested user, and the note from the association.
             */
            fun fromApi(apiValue: ServiceFlowItem.Association)
            = LedByUserDetails(
                id = apiValue.id ?: -1,
                userName = apiValue.user?.name ?: "",
                userProfileUrl = apiValue.user?.photo,
                userNote = apiValue.note)

            /**
             * The role's image fills the profile url slot, so a role can appear as a user row.
             */
            fun fromApi(apiValue: ServiceFlowItem.Role?, note: String?)
                    = LedByUserDetails(
                    id = apiValue?.id?.toLong() ?: -1,
                    userName = apiValue?.name ?: "",
                    userProfileUrl = apiValue?.image,
                    userNote = note)

        }
    }

    @Parcelize
    data class Header(
        val text: String)
        :LedByUserListItem(){
            companion object{
                fun fromApi(
                    headerText: String)
                        = Header(
                    text = headerText)
            }
    }
}
