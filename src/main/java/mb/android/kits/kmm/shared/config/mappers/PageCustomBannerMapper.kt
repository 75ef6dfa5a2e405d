/*
 * Builds a Banner content type from the entry's id and order. LayoutBannerMapper supplies the
 * layout, choosing a plain or text banner, and TapTypeMapper supplies the tap action.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageCustomBannerMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Banner =
        ContentType.Banner(
            id = content.id,
            displayOrder = content.displayOrder,
            bannerLayout = LayoutBannerMapper().mapFromV3Response(content),
            tap = TapTypeMapper().mapFromV3Response(
                tapType = content.tapType,
                destination = content.tapDestination
            )
        )
}
