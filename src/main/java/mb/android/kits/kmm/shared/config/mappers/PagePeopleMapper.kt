/*
 * Maps a people content entry to a People content type. The tab list holds an AllMembers tab for
 * each entry tab with that type code.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.model.modules.PeopleTabType
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.TabType

class PagePeopleMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.People =
        ContentType.People(
            displayOrder = content.displayOrder,
            peopleTabs = content.tabs.mapNotNull { mapTab(it) }
        )

    private fun mapTab(content: ConfigV3Response.Page.ContentSection.Content.Tab): TabType.PeopleTab? =
        when (PeopleTabType.fromInt(content.tabType)) {
            PeopleTabType.AllMembers -> TabType.PeopleTab.AllMembers(title = content.title)
            // Any other code gives null and mapNotNull drops it, so the list may be shorter than
            // the entry's tabs, or empty.
            null -> null
        }
}
