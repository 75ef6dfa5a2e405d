/*
 * Builds a LinkButton content type from a content entry. It combines the entry's raw text with an
 * appearance, an alignment and a tap action. Each of these is derived from an integer code by a
 * separate mapper or helper.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.model.AppearanceType
import mb.android.kits.kmm.shared.config.pages.Appearance
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageCustomLinkButtonMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.LinkButton =
        ContentType.LinkButton(
            id = content.id,
            displayOrder = content.displayOrder,
            text = content.text,
            appearance = mapAppearance(content),
            contentAlign = ContentAlignMapper().mapFromV3Response(content.contentAlign),
            tap = TapTypeMapper().mapFromV3Response(
                tapType = content.tapType,
                destination = content.tapDestination
            )
        )

    /**
     * Does no more than wrap the AppearanceType lookup of the appearance code in the pages-layer
     * Appearance type.
     */
    private fun mapAppearance(content: ConfigV3Response.Page.ContentSection.Content): Appearance =
        Appearance(appearance = AppearanceType.fromInt(content.appearanceType))
}
