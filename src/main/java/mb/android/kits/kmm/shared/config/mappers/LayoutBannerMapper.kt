/*
 * Picks the banner layout for a content entry. An empty banner text yields a plain image banner.
 * Any other text yields a banner that also carries the mapped text and its color. Both branches
 * share the image URL, the darken level and the full-width flag.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.Layout

class LayoutBannerMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): Layout.Banner =
        if (content.bannerText.isEmpty()) {
            Layout.Banner.SimpleBanner(
                content.imageUrl,
                DarkenLevelMapper().mapFromV3Response(content.bannerOverlayColor),
                content.isFullWidth,
            )
        } else {
            // Only emptiness is tested, so a banner text made only of spaces still takes this text
            // branch.
            Layout.Banner.BannerWithText(
                content.imageUrl,
                DarkenLevelMapper().mapFromV3Response(content.bannerOverlayColor),
                content.isFullWidth,
                TextTypeMapper().mapTextFromV3Response(
                    content.bannerText,
                    content.bannerTextColor
                )
            )
        }
}
