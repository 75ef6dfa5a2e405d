/*
 * Builds the FeaturedItem used by the sermons, discover-sermons and events mappers from one
 * content entry's featured type code and featured id.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.model.FeaturedType
import mb.android.kits.kmm.shared.config.pages.FeaturedItem

class FeaturedModeMapper {

    internal fun mapFeatured(content: ConfigV3Response.Page.ContentSection.Content): FeaturedItem =
        FeaturedItem(featuredType = FeaturedType.fromInt(content.featuredType), id = content.featuredId)
}
