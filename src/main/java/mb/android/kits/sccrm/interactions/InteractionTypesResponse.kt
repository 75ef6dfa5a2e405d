/*
 * Type list response; success defaults to false, data to null.
 */
package mb.android.kits.sccrm.interactions

data class InteractionTypesResponse(
    val success: Boolean = false,
    val data: List<InteractionType>? = null
)
