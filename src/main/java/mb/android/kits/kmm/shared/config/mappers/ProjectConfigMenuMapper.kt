/*
 * Builds the app menu from the v3 response's menu entries, each of which points at a page through
 * its subType. The item type is not sent directly. It is inferred from the already mapped pages,
 * so this mapper needs the pages mapper to have run first.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.menu.Menu
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.Page

internal class ProjectConfigMenuMapper {
    fun mapFromV3Response(v3Response: ConfigV3Response, pages: List<Page>): Menu {
        return mapMenu(v3Response, pages)
    }

    /**
     * Menu entries keep the response's order and display order as given. Nothing is sorted or
     * filtered, so every raw entry becomes exactly one item.
     */
    private fun mapMenu(
        v3Response: ConfigV3Response,
        pages: List<Page>
    ) = Menu(
        menuItems = v3Response.menu.map {
            Menu.MenuItem(
                displayOrder = it.displayOrder,
                title = it.title,
                pageId = it.subType,
                menuItemType = getMenuItemType(it.subType, pages),
                icon = it.icon
            )
        }
    )

    /**
     * Finds the first page whose id equals pageId, flattens the contents of its sections and
     * returns the type for the first content that matches a listed case. The returns inside
     * forEach exit this whole function because forEach is inline. For example, a page whose
     * contents are a Divider followed by Sermons yields Page, not Sermons. A missing page, null
     * sections or no matching content all give Unknown.
     */
    private fun getMenuItemType(pageId: String, pages: List<Page>): Menu.MenuItemType {
        return pages.find { it.id == pageId }?.let { page ->
            page.contentSections?.flatMap { it.contents }?.forEach { content ->
                when (content) {
                    is ContentType.Calendar -> return Menu.MenuItemType.Calendar
                    is ContentType.Contact -> return Menu.MenuItemType.Contact
                    is ContentType.DiscoverEvents,
                    is ContentType.DiscoverSermons -> return Menu.MenuItemType.Discover
                    is ContentType.Events -> return Menu.MenuItemType.Events
                    is ContentType.Giving -> return Menu.MenuItemType.Giving
                    is ContentType.Groups -> return Menu.MenuItemType.Groups
                    is ContentType.Interactions -> return Menu.MenuItemType.Interactions
                    is ContentType.ServicePlanning -> return Menu.MenuItemType.ServicePlanning
                    is ContentType.StudioC -> return Menu.MenuItemType.StudioC
                    is ContentType.People -> return Menu.MenuItemType.People
                    is ContentType.Sermons -> return Menu.MenuItemType.Sermons
                    is ContentType.CheckIn -> return Menu.MenuItemType.Checkin
                    is ContentType.Video,
                    is ContentType.Banner,
                    is ContentType.Divider,
                    is ContentType.LinkButton,
                    is ContentType.Text, // single content item --> turn it to a page
                    is ContentType.TextWithImage -> return Menu.MenuItemType.Page
                }
            }
            // no content found.
            Menu.MenuItemType.Unknown
        } ?: Menu.MenuItemType.Unknown
    }
}
