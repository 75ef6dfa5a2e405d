/*
 * Turns InteractionType values into stored entities, each tagged with the name of the
 * InteractionViewType it belongs to, so they can be filtered by that name later.
 */
package mb.android.kits.sccrm.session.entities

import com.norrevex.genesisapp.interactions.InteractionViewType
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import mb.android.kits.sccrm.interactions.InteractionType

/**
 * An interaction type the session may use for one InteractionViewType, stored by InteractionTypes.
 */
@Entity
data class InteractionTypeEntity(
    @Id
    var objectBoxId: Long = 0,
    var aid: Long = 0,
    var name: String = "",
    var viewType: String = ""
)

/**
 * objectBoxId stays 0, so ObjectBox gives the entity a new id when it is put.
 */
fun InteractionType.toEntity(viewType: InteractionViewType) =
    InteractionTypeEntity(aid = aid, name = name, viewType = viewType.name)

/**
 * Every entity gets the same view type.
 */
fun List<InteractionType>.toEntities(viewType: InteractionViewType) = map { it.toEntity(viewType) }
