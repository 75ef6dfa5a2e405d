/*
 * Maps a contact content entry to a Contact content type. Its tabs are the entry's tabs, converted
 * one by one and kept in their original order.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.model.modules.ContactTabType
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.TabType

class PageContactMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Contact =
        ContentType.Contact(
            displayOrder = content.displayOrder,
            contactTabs = content.tabs.mapNotNull { mapTab(it) }
        )

    /**
     * Returns null when the tab type code resolves to no ContactTabType. mapNotNull above drops
     * those tabs, so an entry with only unknown tabs gets an empty list.
     */
    private fun mapTab(content: ConfigV3Response.Page.ContentSection.Content.Tab): TabType.ContactTab? =
        when (ContactTabType.fromInt(content.tabType)) {
            ContactTabType.Contact -> TabType.ContactTab.Contact(title = content.title, formId = content.formId)
            ContactTabType.Prayer -> TabType.ContactTab.Prayer(title = content.title, formId = content.formId)
            null -> null
        }
}
