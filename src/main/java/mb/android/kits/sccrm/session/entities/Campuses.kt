package mb.android.kits.sccrm.session.entities

import io.objectbox.Box
import mb.android.kits.sccrm.ObjectBox
import mb.android.kits.sccrm.checkin.net.response.Campus

/**
 * The organization's campuses, kept in ObjectBox.
 */
object Campuses {
    private val box: Box<Campus> = ObjectBox.store.boxFor(Campus::class.java)

    val all: List<Campus>
        get() = box.all

    /** Replaces the stored campuses with [campuses]. */
    fun set(campuses: List<Campus>) {
        box.removeAll()
        // Zero ids make ObjectBox give each campus a fresh id, so ids carried by the passed copies
        // never clash with removed rows.
        box.put(campuses.map { it.copy(objectBoxId = 0) })
    }

    fun clear() {
        box.removeAll()
    }
}
