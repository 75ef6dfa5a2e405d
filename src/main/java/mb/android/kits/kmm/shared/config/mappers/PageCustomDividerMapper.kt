/*
 * Maps a content entry to a Divider content type that carries only its id and display order; every
 * other field is ignored.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.ConfigV3Response
import mb.android.kits.kmm.shared.config.pages.ContentType

class PageCustomDividerMapper {

    fun mapFromV3Response(content: ConfigV3Response.Page.ContentSection.Content): ContentType.Divider =
        ContentType.Divider(id = content.id, displayOrder = content.displayOrder)
}
