package mb.android.kits.sccrm.session

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Stores the signed-in session id; SessionUser keeps at most one.
 */
@Entity
data class SessionIdWrapper(
    @Id
    var id: Long = 0,
    var value: String? = null
)
