/*
 * Copies an organization response into the Organization entity field by field. It builds the
 * nested SelfRegistration, Directory, Church and WhiteLabel parts from the matching sections of
 * source.data. No values are changed, checked or defaulted along the way.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.providers.DataMapper
import mb.android.kits.sccrm.signin.entities.Organization
import mb.android.kits.sccrm.signin.net.response.OrganizationResponse

class OrganizationMapper: DataMapper<OrganizationResponse, Organization> {
    /**
     * This reads source.data without a null check, so callers must make sure data is present
     * first; OrganizationProvider checks this before it calls map.
     */
    override fun map(source: OrganizationResponse): Organization {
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
