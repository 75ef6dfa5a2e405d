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

    fun clear() {
        box.removeAll()
    }
}
