/*
 * Fixed list of three gender labels, kept in this order.
 */
package mb.android.kits.ministryid.entities

object Gender {
    val genders: List<String> = listOf("Male", "Female", "Unspecified")
}
