/*
 * Holds a menu as a plain list of items, each with its sort position, title, target page id, item
 * kind and icon string. Because these are data classes, two menus with equal item lists compare
 * equal.
 */
package mb.android.kits.kmm.shared.config.menu

data class Menu(val menuItems: List<MenuItem>) {
    data class MenuItem(val displayOrder: Int,
                        val title: String,
                        val pageId: String,
                        val menuItemType: MenuItemType,
                        val icon: String)

    /**
     * A sealed hierarchy of singleton objects, so a `when` over it can cover every kind without an
     * else branch.
     */
    sealed class MenuItemType {
        object Interactions: MenuItemType()
        object Events: MenuItemType()
        object Discover: MenuItemType()
        object Page: MenuItemType()
        object Messages: MenuItemType()
        object ServicePlanning: MenuItemType()
        object People: MenuItemType()
        object Contact: MenuItemType()
        object Calendar: MenuItemType()
        object StudioC: MenuItemType()
        object Profile: MenuItemType()
        object Giving: MenuItemType()
        object Groups: MenuItemType()
        object Checkin: MenuItemType()
        object Sermons: MenuItemType()
        object Unknown: MenuItemType()
    }
}
