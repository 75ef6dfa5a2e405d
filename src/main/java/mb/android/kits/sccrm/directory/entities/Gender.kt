/*
 * Supplies a fixed, ordered list of three gender labels, Unspecified last.
 */
package mb.android.kits.sccrm.directory.entities

object Gender {
    val genders = listOf("Male", "Female", "Unspecified")
}
