/*
 * Turns a raw integer alignment code from the V3 config response into the pages-layer ContentAlign
 * wrapper.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.pages.ContentAlign
import mb.android.kits.kmm.shared.config.model.content.ContentAlign as ContentAlignType

class ContentAlignMapper {

    fun mapFromV3Response(contentAlign: Int): ContentAlign =
        ContentAlign(ContentAlignType.fromInt(contentAlign))

}
