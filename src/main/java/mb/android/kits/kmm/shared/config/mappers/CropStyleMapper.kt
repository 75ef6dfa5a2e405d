/*
 * Turns a raw integer crop code from the V3 config response into the pages-layer CropStyle
 * wrapper.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.pages.CropStyle
import mb.android.kits.kmm.shared.config.model.content.CropStyle as CropStyleType

class CropStyleMapper {

    fun mapFromV3Response(cropStyle: Int): CropStyle =
        CropStyle(CropStyleType.fromInt(cropStyle))
}
