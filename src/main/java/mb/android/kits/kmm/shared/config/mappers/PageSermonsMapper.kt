/*
 * Builds a Sermons content type from a content entry's display order and show-featured flag, with
 * the featured item built by FeaturedModeMapper.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageSermonsMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Sermons =
        ContentType.Sermons(
            displayOrder = content.displayOrder,
            showFeatured = content.showFeatured,
            featuredMode = FeaturedModeMapper().mapFeatured(content)
        )
}
