/*
 * Turns a raw integer darken code into the pages-layer DarkenLevel wrapper; the banner mapper
 * passes it the overlay color field.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.pages.DarkenLevel
import mb.android.kits.kmm.shared.config.model.content.DarkenLevel as DarkenType

class DarkenLevelMapper {

    fun mapFromV3Response(darkenLevel: Int): DarkenLevel =
        DarkenLevel(DarkenType.fromInt(darkenLevel))
}
