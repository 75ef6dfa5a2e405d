/*
 * Holds the check-in metadata response as a tree of immutable data classes, with Metadata at the
 * root and one nested class per section. Every Metadata parameter has a default, so Metadata()
 * builds a complete object with each section at its own defaults. The only logic is in Perms,
 * whose two lookups pick one of four field groups by InteractionViewType.
 */
package mb.android.kits.sccrm.checkin.net.response

import com.norrevex.genesisapp.interactions.InteractionViewType
import mb.android.kits.sccrm.network.moshi.CoercePermissionsType
import mb.android.kits.sccrm.network.moshi.CoercedLongArray

data class Metadata(
    val uid: Int = 0,
    val interactions: Interactions = Interactions(),
    val textFieldLabels: TextFieldLabels = TextFieldLabels(),
    val textFieldData: TextFieldData = TextFieldData(),
    val displayTerms: DisplayTerms = DisplayTerms(),
    val permissions: Permissions = Permissions(),
    val location: Location = Location(),
    val excusedOptions: List<String> = listOf(),
    val childCheckin: ChildCheckin = ChildCheckin(),
    val givingChurchId: Int = 0
) {

    /**
     * The property names are in snake_case, unlike the other sections, and are kept as they stand.
     * All three default to off or zero.
     */
    data class ChildCheckin(
        val allow_person_add: Boolean = false,
        val person_add_group: Int = 0,
        val minimum_distance_to_checkin: Double = 0.0,
    )

    /**
     * Holds singular and plural display words. Each has an English default that applies when the
     * value is not supplied.
     */
    data class DisplayTerms(
        val groups: String = "Groups",
        val members: String = "Members",
        val group: String = "Group",
        val member: String = "Member",
        val state: String = "State",
        val zipcode: String = "Zip Code",
        val category: String = "Category",
        val categories: String = "Categories",
        val campuses: String = "Campuses",
        val campus: String = "Campus"
    )

    data class Interactions(
        val outstandingCount: Int = 0,
        val completedCount: Int = 0,
        val myCount: Int = 0
    )

    /**
     * Both coordinates default to null, so a default Location has no position and callers must
     * handle a missing lat or lon.
     */
    data class Location(
        val lat: Double? = null,
        val lon: Double? = null
    )

    /**
     * Every field has a default, so the section is built with perms null. memberUpdateOwnInfo is a
     * String defaulting to "yes", not a Boolean.
     */
    data class Permissions(
        val isAdmin: Boolean = false,
        @CoercePermissionsType
        val perms: Perms? = null,
        val groupLeaderOnlyGids: List<Int> = listOf(),
        val twilioEnabled: Boolean = false,
        val hgsEnabled: Boolean = false,
        val directoryEnabled: Boolean = false,
        val childCheckinSelfEnabled: Boolean = false,
        val calendarEnabled: Boolean = false,
        val memberUpdateOwnInfo: String = "yes",
        val allowedDirectoryFields: List<String> = listOf()
    ) {

        /**
         * Unlike the other classes, Perms has no no-argument form, because eight of its parameters
         * lack defaults. Each interaction permission comes as a nullable all-types array plus a
         * per-type map keyed by Int.
         */
        data class Perms(
            val viewMembers: CoercedLongArray = CoercedLongArray(),
            val addEditMembers: CoercedLongArray = CoercedLongArray(),
            val viewInteractionsAllTypes: CoercedLongArray?,
            val viewInteractionsPerType: Map<Int, CoercedLongArray>,
            val editInteractionsAllTypes: CoercedLongArray?,
            val editInteractionsPerType: Map<Int, CoercedLongArray>,
            val assignInteractionsAllTypes: CoercedLongArray?,
            val assignInteractionsPerType: Map<Int, CoercedLongArray>,
            val logInteractionsAllTypes: CoercedLongArray?,
            val logInteractionsPerType: Map<Int, CoercedLongArray>
        ) {

            /**
             * Maps a view type to its all-types array, for example edit gives
             * editInteractionsAllTypes. The result may be null, and perInteractionType gives the
             * matching map. The when has no else branch, so a new InteractionViewType case must be
             * added here and in perInteractionType.
             */
            fun allInteractionTypes(viewType: InteractionViewType): CoercedLongArray? {
                return when (viewType) {
                    InteractionViewType.log -> logInteractionsAllTypes
                    InteractionViewType.assign -> assignInteractionsAllTypes
                    InteractionViewType.edit -> editInteractionsAllTypes
                    InteractionViewType.view -> viewInteractionsAllTypes
                }
            }

            /**
             * Mirrors allInteractionTypes over the same four cases but returns the non-null
             * per-type map, for example log gives logInteractionsPerType.
             */
            fun perInteractionType(viewType: InteractionViewType): Map<Int, CoercedLongArray> {
                return when (viewType) {
                    InteractionViewType.log -> logInteractionsPerType
                    InteractionViewType.assign -> assignInteractionsPerType
                    InteractionViewType.edit -> editInteractionsPerType
                    InteractionViewType.view -> viewInteractionsPerType
                }
            }
        }
    }

    /**
     * Fifteen numbered, nullable field configs mirror the fifteen labels in TextFieldLabels by
     * slot number, and null means no config for that slot.
     */
    data class TextFieldData(
        val text1: Config? = null,
        val text2: Config? = null,
        val text3: Config? = null,
        val text4: Config? = null,
        val text5: Config? = null,
        val text6: Config? = null,
        val text7: Config? = null,
        val text8: Config? = null,
        val text9: Config? = null,
        val text10: Config? = null,
        val text11: Config? = null,
        val text12: Config? = null,
        val text13: Config? = null,
        val text14: Config? = null,
        val text15: Config? = null
    ) {
        /**
         * type defaults to "text", and options stays null unless a list is given.
         */
        data class Config(
            val type: String = "text",
            val options: List<String>? = null
        )
    }

    /**
     * Each numbered label is nullable, and null means no label for that slot.
     */
    data class TextFieldLabels(
        val text1: String? = null,
        val text2: String? = null,
        val text3: String? = null,
        val text4: String? = null,
        val text5: String? = null,
        val text6: String? = null,
        val text7: String? = null,
        val text8: String? = null,
        val text9: String? = null,
        val text10: String? = null,
        val text11: String? = null,
        val text12: String? = null,
        val text13: String? = null,
        val text14: String? = null,
        val text15: String? = null
    )
}
