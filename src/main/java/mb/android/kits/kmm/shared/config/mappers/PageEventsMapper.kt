/*
 * Builds an Events content type from a content entry. The display order and show-featured flag are
 * copied. The featured item comes from FeaturedModeMapper and the layout from LayoutType's integer
 * lookup.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.model.content.LayoutType
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageEventsMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Events =
        ContentType.Events(
            displayOrder = content.displayOrder,
            showFeatured = content.showFeatured,
            featuredMode = FeaturedModeMapper().mapFeatured(content),
            layoutType = LayoutType.fromInt(content.layoutType)
        )
}
