/*
 * Builds a Text content type from a content entry and the app Settings. The header, subheader and
 * body each go through TextTypeMapper with their own color field, and a tap action is added.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.settings.Settings

class PageCustomTextMapper {

    /**
     * Only the header uses the sized variant, so headerSize affects the header alone. The
     * subheader and body use the unsized text mapping with the same Settings.
     */
    fun mapFromV3Response(
        content: ConfigV3Response.Page.ContentSection.Content,
        settings: Settings
    ): ContentType.Text =
        ContentType.Text(
            id = content.id,
            displayOrder = content.displayOrder,
            header = TextTypeMapper().mapTextWithSizeFromV3Response(
                text = content.headerText,
                textColor = content.headerTextColor,
                settings = settings,
                size = content.headerSize
            ),
            subHeader = TextTypeMapper().mapTextFromV3Response(
                text = content.subheaderText,
                textColor = content.subheaderTextColor,
                settings = settings
            ),
            text = TextTypeMapper().mapTextFromV3Response(
                text = content.text,
                textColor = content.textColor,
                settings = settings
            ),
            tap = TapTypeMapper().mapFromV3Response(
                tapType = content.tapType,
                destination = content.tapDestination
            )
        )
}
