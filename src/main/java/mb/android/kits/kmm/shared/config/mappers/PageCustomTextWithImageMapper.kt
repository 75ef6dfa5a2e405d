/*
 * Builds a TextWithImage content type from a content entry. It has an image layout built from the
 * image URL and crop code, three text blocks mapped with Settings and their own colors, and a tap
 * action.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.Layout
import mb.android.kits.kmm.shared.config.settings.Settings

class PageCustomTextWithImageMapper {

    /**
     * Unlike the Text mapper, this one reads no header size, so all three text blocks use the
     * unsized mapping. The crop style comes from the raw crop code through CropStyleMapper, while
     * the image URL is passed through as is.
     */
    fun mapFromV3Response(
        content: ConfigV3Response.Page.ContentSection.Content,
        settings: Settings
    ): ContentType.TextWithImage =
        ContentType.TextWithImage(
            id = content.id,
            displayOrder = content.displayOrder,
            imageLayout = Layout.ImageWithCrop(
                imageUrl = content.imageUrl,
                cropStyle = CropStyleMapper().mapFromV3Response(content.cropStyle)
            ),
            header = TextTypeMapper().mapTextFromV3Response(
                text = content.headerText,
                textColor = content.headerTextColor,
                settings = settings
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
