/*
 * Wraps a v3 tap code and its destination into a ContentTap, turning the code into a TapType
 * through fromInt and keeping the destination unchanged.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.model.content.TapType
import mb.android.kits.kmm.shared.config.pages.ContentTap

internal class TapTypeMapper {
    fun mapFromV3Response(tapType: Int, destination: String): ContentTap =
        ContentTap(
            tapType = TapType.fromInt(tapType),
            tapDestination = destination
        )
}
