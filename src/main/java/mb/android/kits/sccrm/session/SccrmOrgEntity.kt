/*
 * ObjectBox entity for the selected organization; objectBoxId 0 marks an unsaved object, so
 * ObjectBox assigns an id on put.
 */
package mb.android.kits.sccrm.session

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class SccrmOrgEntity(
  @Id
  var objectBoxId: Long = 0,
  val domain: String?,
  val subdomain: String?,
  val directoryGroupId: Long? = null
)
