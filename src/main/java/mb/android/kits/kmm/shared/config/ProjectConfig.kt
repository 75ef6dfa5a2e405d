/*
 * Groups the settings, menu and pages with a raw string; ConfigHelper returns one only after all
 * three pass its checks.
 */
package mb.android.kits.kmm.shared.config

import mb.android.kits.kmm.shared.config.menu.Menu
import mb.android.kits.kmm.shared.config.pages.Page
import mb.android.kits.kmm.shared.config.settings.Settings

data class ProjectConfig(
    val settings: Settings,
    val menu: Menu,
    val pages: List<Page>,
    val raw: String
)
