package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.settings.Settings

class PageCustomTextMapper {

    /**
     * Only the header uses the size-aware text mapping with headerSize; subtitle and body use the
     * plain mapping with the same settings.
     */
    fun mapFromV3Response(
        content: ConfigV3Response.Page.ContentSection.Content,
        settings: Settings
    ): ContentType.Text =
        ContentType.Text(
            id = content.id,
            displayOrder = content.displayOrder,
            headerText = TextTypeMapper().mapTextWithSizeFromV3Response(
                text = content.headerText,
                textColor = content.headerTextColor,
                settings = settings,
                headerSize = content.headerSize
            ),
            subTitleText = TextTypeMapper().mapTextFromV3Response(
                text = content.subheaderText,
                textColor = content.subheaderTextColor,
                settings = settings
            ),
            bodyText = TextTypeMapper().mapTextFromV3Response(
                text = content.text,
                textColor = content.textColor,
                settings = settings
            ),
            tapAction = TapTypeMapper().mapFromV3Response(
                tap = content.tapType,
                tapAction = content.tapDestination
            )
        )
}
