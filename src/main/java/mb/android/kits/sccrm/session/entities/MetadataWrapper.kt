package mb.android.kits.sccrm.session.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Stores the session Metadata as JSON; SessionMetadata keeps at most one.
 */
@Entity
data class MetadataWrapper(
    @Id
    var id: Long = 0,
    var stringValue: String = ""
)
