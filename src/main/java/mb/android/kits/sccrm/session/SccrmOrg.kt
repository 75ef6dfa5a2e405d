/*
 * Holds the selected organization in memory and mirrors it to ObjectBox. On first access it loads
 * the first stored entity. Every change goes through setInstance, which empties the box before
 * writing, so at most one row is kept. The directory group id is set separately and survives a
 * change of domains.
 */
package mb.android.kits.sccrm.session

import android.net.Uri
import io.objectbox.Box
import io.objectbox.kotlin.boxFor
import mb.android.kits.sccrm.ObjectBox
import mb.android.kits.sccrm.signin.net.response.OrganizationResponse

object SccrmOrg {
  private var instance: SccrmOrgEntity? = null
  private var box: Box<SccrmOrgEntity>
  private fun setInstance(value: SccrmOrgEntity?) {
    instance = value
    box.removeAll()
    if (value != null) {
      box.put(value)
    }
  }

  fun sccrmOrgSelected(): Boolean {
    return instance?.subdomain?.isNotEmpty() == true
  }

  fun setDomains(domain: String?, subdomain: String?) {
    // Identical domain and subdomain skip the box rewrite.
    if (domain == this.domain() && subdomain == this.subdomain()) { return }

    val newInstance = if (domain != null) {
      instance?.copy(domain = domain, subdomain = subdomain) ?: SccrmOrgEntity(
        domain = domain, subdomain = subdomain
      )
    } else {
      // A null domain clears the selection and empties the box.
      null
    }
    setInstance(newInstance)
  }

  fun setOrgResponse(response: OrganizationResponse) {
    // With no current instance, copy yields null, so this clears the box instead of storing the
    // id.
    setInstance(instance?.copy(directoryGroupId = response.data.directory.gid.toLong()))
  }

  fun domain(): String? {
    return instance?.domain
  }

  fun subdomain(): String? {
    return instance?.subdomain
  }

  fun directoryGroupId(): Long? {
    return instance?.directoryGroupId
  }

  fun photoUri(uid: Long): Uri = Uri.parse("https://${domain()}/upload/${subdomain()}/profilePictures/${uid}_thumb.jpg")

  init {
    box = ObjectBox.store.boxFor()
    instance = box.all.firstOrNull()
  }
}
