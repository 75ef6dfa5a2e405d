/*
 * Wraps an AppearanceType so page content can carry it as one field.
 */
package mb.android.kits.kmm.shared.config.pages

import mb.android.kits.kmm.shared.config.model.AppearanceType

class Appearance(
    val appearance: AppearanceType
)
