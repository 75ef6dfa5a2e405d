/*
 * Interaction type record pairing an aid with its name.
 */
package mb.android.kits.sccrm.interactions

data class InteractionType(
    val aid: Long,
    val name: String
)
