/*
 * Turns one raw v3 content entry into a StudioC content type that keeps only its display order and
 * drops every other field.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

internal class PageStudioCMapper {
    fun mapFromV3Response(
        content: ConfigV3Response.Page.ContentSection.Content
    ) = ContentType.StudioC(
        displayOrder = content.displayOrder
    )
}
