/*
 * Maps a content entry to an Interactions content type that keeps only the entry's display order.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageInteractionsMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Interactions =
        ContentType.Interactions(displayOrder = content.displayOrder)
}
