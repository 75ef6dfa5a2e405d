/*
 * Maps a giving content entry to a Giving content type. It builds one tab per entry tab, in order,
 * and drops any tab whose type code resolves to no GivingTabType.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.model.modules.GivingTabType
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.TabType

class PageGivingMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Giving =
        ContentType.Giving(
            displayOrder = content.displayOrder,
            givingTabs = content.tabs.mapNotNull {
                // The parent entry is passed along because Special tabs read their donation
                // category id from the entry, not from the tab.
                mapTab(it, content)
            }
        )

    @Suppress("COMPATIBILITY")
    private fun mapTab(content: ConfigV3Response.Page.ContentSection.Content.Tab, parent: ConfigV3Response.Page.ContentSection.Content): TabType.GivingTab? =
        when (GivingTabType.fromInt(content.tabType)) {
            GivingTabType.Giving -> TabType.GivingTab.Give(title = content.title, formId = content.formId)
            // History tabs carry only a title, and the tab's form id is not used here.
            GivingTabType.History -> TabType.GivingTab.History(title = content.title)
            GivingTabType.Special -> TabType.GivingTab.Special(
                title = content.title,
                specialDonationCategoryId = parent.specialDonationCategoryId
            )
            GivingTabType.Scheduled -> TabType.GivingTab.Scheduled(
                title = content.title,
                formId = content.formId
            )
            null -> null
        }
}
