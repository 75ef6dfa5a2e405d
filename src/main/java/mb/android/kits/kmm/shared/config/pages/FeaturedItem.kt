/*
 * Pairs a featured type with an id that may be null.
 */
package mb.android.kits.kmm.shared.config.pages

import mb.android.kits.kmm.shared.config.model.FeaturedType

class FeaturedItem(
    val featuredType: FeaturedType,
    val id: String?,
)
