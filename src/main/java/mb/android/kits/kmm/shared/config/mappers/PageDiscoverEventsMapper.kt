/*
 * Maps a content entry to a DiscoverEvents content type, carrying its id, display order and form
 * category id without conversion.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageDiscoverEventsMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.DiscoverEvents =
        ContentType.DiscoverEvents(
            id = content.id,
            displayOrder = content.displayOrder,
            formCategoryId = content.formCategoryId
        )
}
