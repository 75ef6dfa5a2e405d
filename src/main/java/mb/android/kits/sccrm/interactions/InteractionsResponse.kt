/*
 * Models the JSON reply of an interactions request: a success flag plus an optional page of
 * Interaction records, with total, item and page-size counts. Defaults let a reply that lacks
 * success or data still parse, as false and null.
 */
package mb.android.kits.sccrm.interactions

data class InteractionsResponse(val success: Boolean = false, val data: Data? = null) {
    data class Data(val totalCount: Long, val itemCount: Long, val pageSize: Long, val items: List<Interaction>) {

        class Interaction(val id: Long, val uid: Long, val name: String,
                          val completed: Boolean, val overdue: Boolean,
                          val creatorFname: String, val creatorLname: String, val creatorPreferredName: String,
                          val assignedFullName: String, val fullName: String, val instructions: String,
                          val summary: String,
                          val dateCompleteBy: String, val dateCompleted: String, val canEdit: Boolean) {
            /**
             * Prefers the preferred name when it holds any non-whitespace text. For example,
             * preferred "Bob", first "Robert", last "Lee" gives "Bob Lee"; a blank preferred name
             * gives "Robert Lee".
             */
            fun creatorFullName() = if (!creatorPreferredName.isBlank()) "$creatorPreferredName $creatorLname" else "$creatorFname $creatorLname"
        }
    }
}
