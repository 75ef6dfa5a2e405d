/*
 * Copies a content entry's id, order, video URL, thumbnail and full-width flag straight into a
 * Video content type, with no lookups or derived values.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageCustomVideoMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Video =
        ContentType.Video(
            id = content.id,
            displayOrder = content.displayOrder,
            sourceUrl = content.videoUrl,
            thumbnailImage = content.thumbnailImage,
            isFullWidth = content.isFullWidth
        )
}
