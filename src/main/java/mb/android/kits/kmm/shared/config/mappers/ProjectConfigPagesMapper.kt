/*
 * Converts every v3 page and its content sections into Page models, turning each raw content entry
 * into a typed ContentType chosen by its numeric contentType code. Settings are passed through
 * only for the text-based content mappers. Pages, sections and contents keep the order in which
 * they arrive.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.Page
import mb.android.kits.kmm.shared.config.settings.Settings

internal class ProjectConfigPagesMapper {
    fun mapFromV3Response(v3ResponsePages: ConfigV3Response, settings: Settings): List<Page> {
        return v3ResponsePages.pages.map { page ->
            Page(
                id = page.id,
                name = page.name,
                contentSections = page.contentSections.map { contentSection ->
                    Page.ContentSection(
                        id = contentSection.id,
                        name = contentSection.name,
                        displayOrder = contentSection.displayOrder,
                        contents = contentSection.contents.mapNotNull {
                            // An entry whose code has no mapper comes back null and is dropped by
                            // mapNotNull. A section can therefore end up with fewer contents than
                            // the response listed, or with none at all.
                            mapContent(
                                content = it,
                                settings = settings
                            )
                        }
                    )
                }
            )
        }
    }

    private fun mapContent(
        content: ConfigV3Response.Page.ContentSection.Content,
        settings: Settings
    ): ContentType? {
        // Each branch creates a fresh mapper per call, and codes 104 and 105 are the only ones
        // also given settings. Any code not listed here, such as 1 or 6, maps to null without any
        // error or log.
        return when (content.contentType) {
            2 -> PageSermonsMapper().mapFromV3Response(content)
            3 -> PageGivingMapper().mapFromV3Response(content)
            4 -> PageEventsMapper().mapFromV3Response(content)
            5 -> PageContactMapper().mapFromV3Response(content)
            7 -> PageCheckInMapper().mapFromV3Response(content)
            9 -> PagePeopleMapper().mapFromV3Response(content)
            10 -> PageCalendarMapper().mapFromV3Response(content)
            11 -> PageGroupsMapper().mapFromV3Response(content)
            12 -> PageInteractionsMapper().mapFromV3Response(content)
            13 -> PageServicePlanningMapper().mapFromV3Response(content)
            14 -> PageStudioCMapper().mapFromV3Response(content)
            100 -> PageDiscoverEventsMapper().mapFromV3Response(content)
            101 -> PageDiscoverSermonsMapper().mapFromV3Response(content)
            102 -> PageCustomDividerMapper().mapFromV3Response(content)
            103 -> PageCustomVideoMapper().mapFromV3Response(content)
            104 -> PageCustomTextMapper().mapFromV3Response(content, settings)
            105 -> PageCustomTextWithImageMapper().mapFromV3Response(content, settings)
            106 -> PageCustomLinkButtonMapper().mapFromV3Response(content)
            107 -> PageCustomBannerMapper().mapFromV3Response(content)
            else -> null
        }
    }
}
