package mb.android.kits.sccrm.session.entities

import com.norrevex.genesisapp.interactions.InteractionViewType
import io.objectbox.Box
import mb.android.kits.sccrm.ObjectBox

/**
 * The interaction types the session may use, per InteractionViewType, kept in ObjectBox.
 */
object InteractionTypes {
    private val box: Box<InteractionTypeEntity> = ObjectBox.store.boxFor(InteractionTypeEntity::class.java)

    /**
     * Loads every row and filters in memory, matching on the enum name.
     */
    fun get(viewType: InteractionViewType): List<InteractionTypeEntity> =
        box.all.filter { it.viewType == viewType.name }

    /**
     * Replaces the stored types of this view type only.
     */
    fun set(types: List<InteractionTypeEntity>, viewType: InteractionViewType) {
        get(viewType).forEach { box.remove(it) }
        // Only this view type's rows were removed above. Each entry is stored under the given view
        // type, whatever viewType it carried. With zero ids these are inserts. An empty list just
        // clears this type.
        box.put(types.map { it.copy(objectBoxId = 0, viewType = viewType.name) })
    }

    fun clear() {
        box.removeAll()
    }
}
