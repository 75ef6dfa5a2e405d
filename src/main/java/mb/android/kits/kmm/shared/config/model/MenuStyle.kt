/*
 * Maps codes 1 to 3 to the Bottom, SlideOut or Tiled menu layouts; any other code gives Bottom.
 */
package mb.android.kits.kmm.shared.config.model

enum class MenuStyle(val style:Int) {
    Bottom(1),
    SlideOut(2),
    Tiled(3);
    companion object {
        fun fromInt(value: Int) = values().firstOrNull{ it.style == value } ?: Bottom
    }
}
