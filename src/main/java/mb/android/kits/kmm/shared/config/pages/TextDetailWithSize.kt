/*
 * Styled text: its content, color string, size category and an active flag.
 */
package mb.android.kits.kmm.shared.config.pages

import mb.android.kits.kmm.shared.config.model.content.ContentSize

class TextDetailWithSize(val text: String,
                         val color: String,
                         val textSize: ContentSize,
                         val active: Boolean)
