/*
 * Wraps the model CropStyle, named fully because this class reuses its name.
 */
package mb.android.kits.kmm.shared.config.pages

class CropStyle(
    val cropStyle: mb.android.kits.kmm.shared.config.model.content.CropStyle
)
