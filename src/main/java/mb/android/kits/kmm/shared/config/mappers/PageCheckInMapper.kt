/*
 * Builds a CheckIn content type from a content entry's id and display order. Its tap action comes
 * from TapTypeMapper, which reads the tap type code and destination.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageCheckInMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.CheckIn =
        ContentType.CheckIn(
            id = content.id,
            displayOrder = content.displayOrder,
            tap = TapTypeMapper().mapFromV3Response(
                tapType = content.tapType,
                destination = content.tapDestination
            )
        )
}
