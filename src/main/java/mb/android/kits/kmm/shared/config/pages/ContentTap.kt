/*
 * Pairs a tap type with a destination string that may be null.
 */
package mb.android.kits.kmm.shared.config.pages

import mb.android.kits.kmm.shared.config.model.content.TapType

class ContentTap(
    val tapType: TapType,
    val tapDestination: String?
)
