package mb.android.kits.sccrm.session

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Stores the signed-in person's GetPersonResponse as JSON; SessionUser keeps at most one.
 */
@Entity
data class UserWrapper(
    @Id
    var id: Long = 0,
    var stringValue: String = ""
)
