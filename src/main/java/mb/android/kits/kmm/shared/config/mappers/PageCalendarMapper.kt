/*
 * Copies a content entry's display order and feed flag into a Calendar content type; no other
 * fields are read.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageCalendarMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Calendar =
        ContentType.Calendar(content.displayOrder, content.chmsFeedsEnabled)
}
