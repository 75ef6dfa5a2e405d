/*
 * Provides one shared, read-only list of seventeen relationship label strings, starting with
 * Visitor and ending with Other, and nothing else.
 */
package mb.android.kits.sccrm.directory.entities

object Relationship {
    val realtionships = listOf<String>(
        "Visitor",
        "Brother",
        "Daughter",
        "Foster Child",
        "Granddaughter",
        "Grandson",
        "Sister",
        "Son",
        "Sponsored Child",
        "Stepdaughter",
        "Stepson",
        "Father",
        "Husband",
        "Mother",
        "Partner",
        "Wife",
        "Other"
    )
}
