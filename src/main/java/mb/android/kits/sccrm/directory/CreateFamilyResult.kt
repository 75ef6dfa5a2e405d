/*
 * Holds the created family's id, primary uid, label and greeting, defaulting to zero and empty
 * strings.
 */
package mb.android.kits.sccrm.directory

data class CreateFamilyResult(
    val fid: Int = 0,
    val primaryUid: Int = 0,
    val familyLabel: String = "",
    val familyGreeting: String = ""
)
