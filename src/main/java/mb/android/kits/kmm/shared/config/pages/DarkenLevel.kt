/*
 * Wraps the model DarkenLevel, named fully to avoid the clash with the class name.
 */
package mb.android.kits.kmm.shared.config.pages

class DarkenLevel(
    val level: mb.android.kits.kmm.shared.config.model.content.DarkenLevel
)
