/*
 * Maps integer codes to crop shapes; any code other than 1 yields Rectangle.
 */
package mb.android.kits.kmm.shared.config.model.content

enum class CropStyle(val shape: Int) {
    Circle(1),
    Rectangle(2);

    companion object {
        fun fromInt(value: Int) = values().find { it.shape == value } ?: Rectangle
    }
}
