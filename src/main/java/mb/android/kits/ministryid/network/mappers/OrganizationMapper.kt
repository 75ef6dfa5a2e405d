/*
 * Rebuilds an organization response as the nested Organization entity, holding a top-level time
 * zone and four sub-objects: self-registration, directory, church and white label. Every field is
 * copied one-for-one from source.data, and the mapper keeps no state between calls. The church
 * carries its own timeZone, which is separate from the organization's.
 */
package mb.android.kits.ministryid.network.mappers

import mb.android.kits.ministryid.entities.Organization
import mb.android.kits.ministryid.network.response.OrganizationResponse
import mb.android.kits.ministryid.providers.DataMapper

class OrganizationMapper : DataMapper<OrganizationResponse, Organization> {
    override fun map(source: OrganizationResponse): Organization {
        // Each nested entity type is built fresh from its response counterpart. The response names
        // differ in places (whitelabel to whiteLabel, phoneFrormat to phoneFormat), so renaming a
        // field means updating both sides here.
        return Organization(
                selfRegistration = Organization.SelfRegistration(
                        enabled = source.data.selfRegistration.enabled,
                        gid = source.data.selfRegistration.gid
                ),
                timeZone = source.data.timeZone,
                directory = Organization.Directory(
                        enabled = source.data.directory.enabled,
                        allowedFields = source.data.directory.allowedFields,
                        gid = source.data.directory.gid
                ),
                church = Organization.Church(
                        id = source.data.church.id,
                        name = source.data.church.name,
                        logo = source.data.church.logo,
                        address = source.data.church.address,
                        timeZone = source.data.church.timeZone,
                        dateFormat = source.data.church.dateFormat,
                        phoneFormat = source.data.church.phoneFrormat,
                        currencyLocale = source.data.church.currencyLocale
                ),
                whiteLabel = Organization.WhiteLabel(
                        id = source.data.whitelabel.id,
                        name = source.data.whitelabel.name,
                        domain = source.data.whitelabel.domain,
                        privacyPolicyUrl = source.data.whitelabel.privacyPolicyUrl
                )
        )
    }
}
