/*
 * Maps a content entry to a DiscoverSermons content type, keeping its id and order and building
 * the featured item through FeaturedModeMapper.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageDiscoverSermonsMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.DiscoverSermons =
        ContentType.DiscoverSermons(
            id = content.id,
            displayOrder = content.displayOrder,
            featuredMode = FeaturedModeMapper().mapFeatured(content)
        )
}
