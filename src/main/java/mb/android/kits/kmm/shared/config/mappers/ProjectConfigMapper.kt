/*
 * Assembles the full project config from a parsed v3 response, storing the unparsed response text
 * next to the mapped settings, pages and menu.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.ProjectConfig

class ProjectConfigMapper {
    fun mapFromV3Response(v3Response: ConfigV3Response, rawResponse: String): ProjectConfig {
        val settings = ProjectConfigSettingsMapper().mapFromV3Response(v3Response.settings)
        // Pages must be mapped after settings because text content resolves themed colors from
        // them. The menu must come after pages because each item's type is inferred from the
        // mapped pages.
        val pages = ProjectConfigPagesMapper().mapFromV3Response(v3Response, settings)
        val menu = ProjectConfigMenuMapper().mapFromV3Response(v3Response, pages)

        return ProjectConfig(
            settings = settings,
            menu = menu,
            pages = pages,
            raw = rawResponse
        )
    }
}
