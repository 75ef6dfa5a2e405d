/*
 * Maps a groups content entry to a Groups content type. Each tab becomes a MyGroups or AllGroups
 * tab according to its type code, keeping its title and group finder setting.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.model.modules.GroupsTabType
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.TabType

class PageGroupsMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Groups =
        ContentType.Groups(
            displayOrder = content.displayOrder,
            groupsTabs = content.tabs.mapNotNull { mapTab(it) }
        )

    private fun mapTab(content: ConfigV3Response.Page.ContentSection.Content.Tab): TabType.GroupsTab? =
        when (GroupsTabType.fromInt(content.tabType)) {
            GroupsTabType.MyGroups -> TabType.GroupsTab.MyGroups(title = content.title, groupFinder = content.groupFinder)
            GroupsTabType.AllGroups -> TabType.GroupsTab.AllGroups(title = content.title, groupFinder = content.groupFinder)
            // A type code that resolves to no groups tab type gives null, which mapNotNull above
            // removes from the list.
            null -> null
        }
}
